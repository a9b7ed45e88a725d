/**
 * Parameters in this package count as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package im.getsocial.sdk.invites;

import javax.annotation.ParametersAreNonnullByDefault;
