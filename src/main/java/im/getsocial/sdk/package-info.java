/**
 * Parameters in this package are treated as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package im.getsocial.sdk;

import javax.annotation.ParametersAreNonnullByDefault;
