@ParametersAreNonnullByDefault
package im.getsocial.sdk.core.thrifty.exceptions;

import javax.annotation.ParametersAreNonnullByDefault;
