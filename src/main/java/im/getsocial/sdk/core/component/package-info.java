/**
 * Treats method parameters throughout this package as non-null unless they are annotated
 * otherwise.
 */
@ParametersAreNonnullByDefault
package im.getsocial.sdk.core.component;

import javax.annotation.ParametersAreNonnullByDefault;
