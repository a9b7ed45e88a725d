package im.getsocial.sdk.pushnotifications.strategy;

import android.content.Context;
import android.content.Intent;

import im.getsocial.sdk.GetSocialAccessHelper;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.core.util.Check;

/**
 * Answer of the push service to a registration request: a new device token is registered on the
 * server. An answer without a token, such as an error, is only logged.
 */
class RegisterForNotificationStrategy extends NotificationStrategy {

    private static final Log LOG = GsLog.create(RegisterForNotificationStrategy.class);

    private static final String EXTRA_REGISTRATION_ID = "registration_id";
    private static final String EXTRA_ERROR = "error";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The push service puts the token in "registration_id" and any failure reason in "error".
        final String token = intent.getStringExtra(EXTRA_REGISTRATION_ID);
        // Both null and empty tokens stop here. The error extra, which may be null, is only logged
        // at debug level.
        if (Check.isNullOrEmpty(token)) {
            LOG.debug("Push registration answered without a token, error [%s]", intent.getStringExtra(EXTRA_ERROR));
            return;
        }
        GetSocialAccessHelper.registerOnPushServer(token);
    }
}
