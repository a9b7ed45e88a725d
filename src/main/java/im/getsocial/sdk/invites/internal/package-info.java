@ParametersAreNonnullByDefault
package im.getsocial.sdk.invites.internal;

import javax.annotation.ParametersAreNonnullByDefault;
