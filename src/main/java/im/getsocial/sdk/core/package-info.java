/**
 * Makes every parameter in this package non-null unless it is annotated otherwise.
 */
@ParametersAreNonnullByDefault
package im.getsocial.sdk.core;

import javax.annotation.ParametersAreNonnullByDefault;
