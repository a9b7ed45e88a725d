/*
 * Fallback strategy that only writes the received intent's action to the debug log and handles
 * nothing else.
 */
package im.getsocial.sdk.pushnotifications.strategy;

import android.content.Context;
import android.content.Intent;

import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;

class LogStrategy extends NotificationStrategy {

    private static final Log LOG = GsLog.create(LogStrategy.class);

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The action can be null here, because the factory picks this strategy for a null action.
        LOG.debug("Notification received with action [%s]", intent.getAction());
    }
}
