@ParametersAreNonnullByDefault
package im.getsocial.sdk.functional;

import javax.annotation.ParametersAreNonnullByDefault;
