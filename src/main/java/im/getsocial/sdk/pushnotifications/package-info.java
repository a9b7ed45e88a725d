/**
 * Makes every parameter in this package non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package im.getsocial.sdk.pushnotifications;

import javax.annotation.ParametersAreNonnullByDefault;
