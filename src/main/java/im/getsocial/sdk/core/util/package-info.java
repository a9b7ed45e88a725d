@ParametersAreNonnullByDefault
package im.getsocial.sdk.core.util;

import javax.annotation.ParametersAreNonnullByDefault;
