/**
 * Makes parameters in this package non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package im.getsocial.sdk.analytics.entity;

import javax.annotation.ParametersAreNonnullByDefault;
