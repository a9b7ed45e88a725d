/*
 * Picks a handler for a received intent from its action string, returning a new instance on each
 * call. The GCM receive action maps to the receive strategy, the SDK receive action to the click
 * strategy and the GCM registration action to the registration strategy. Null and any other action
 * fall back to the logging strategy.
 */
package im.getsocial.sdk.pushnotifications.strategy;

import android.content.Context;
import android.content.Intent;

import javax.annotation.Nullable;

public abstract class NotificationStrategy {

    protected static final String GCM_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    protected static final String GCM_REGISTER = "com.google.android.c2dm.intent.REGISTRATION";
    protected static final String SDK_RECEIVE = "im.getsocial.sdk.intent.RECEIVE";

    public static NotificationStrategy forAction(@Nullable final String action) {
        NotificationStrategy strategy;

        // Null is checked first because a switch on a null String throws NullPointerException.
        if (action == null) {
            strategy = new LogStrategy();
        } else {

            switch (action) {
                case GCM_RECEIVE:
                    strategy = new ReceiveNotificationStrategy();
                    break;

                case SDK_RECEIVE:
                    strategy = new NotificationClickStrategy();
                    break;

                case GCM_REGISTER:
                    strategy = new RegisterForNotificationStrategy();
                    break;

                default:
                    strategy = new LogStrategy();
                    break;
            }
        }

        return strategy;
    }

    public abstract void onReceive(Context context, Intent intent);
}
