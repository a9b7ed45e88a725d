/*
 * Handles a tap on a notification by taking the notification data out of the intent, opening an
 * activity of the app and recording an analytics event with the notification id. The activity is
 * either one in the app's own package that answers the custom receive action or, failing that, the
 * package's launch activity. When neither exists, nothing is opened and nothing is saved, but the
 * tap is still recorded.
 */
package im.getsocial.sdk.pushnotifications.strategy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import im.getsocial.sdk.GetSocialAccessHelper;
import im.getsocial.sdk.pushnotifications.entity.PushNotificationPayload;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

class NotificationClickStrategy extends NotificationStrategy {

    private static final String GETSOCIAL_INTENT_ACTION_NOTIFICATION_RECEIVE = "getsocial.intent.action.NOTIFICATION_RECEIVE";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The payload is removed from the intent. When the intent carries none, nothing is
        // launched and nothing is tracked.
        final PushNotificationPayload notificationPayload = PushNotificationPayload.getAndRemoveFromIntent(intent);
        if (notificationPayload == null) {
            return;
        }
        launchApplication(context, notificationPayload);
        // This runs after the launch attempt, whether or not an activity was started.
        trackNotificationClicked(notificationPayload.getGuid());
    }

    private void trackNotificationClicked(final String guid) {
        final Map<String, String> eventProperties = new HashMap<>();
        eventProperties.put("notification_id", guid);
        GetSocialAccessHelper.trackAnalyticsEvent("push_notification_clicked", eventProperties);
    }

    private void launchApplication(final Context context, final PushNotificationPayload payload) {
        Intent launchIntent = createGetSocialSupportIntent(context);

        if (launchIntent == null) {
            launchIntent = getLaunchIntent(context);
        }

        if (launchIntent != null) {
            // The payload is saved only when an activity is about to be started.
            GetSocialAccessHelper.savePushNotificationToSharedPreferences(context, payload);
            // Android requires FLAG_ACTIVITY_NEW_TASK when the context starting the activity is
            // not itself an Activity.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }
    }

    @Nullable
    private Intent createGetSocialSupportIntent(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent getSocialIntent = new Intent(GETSOCIAL_INTENT_ACTION_NOTIFICATION_RECEIVE)
                .setPackage(context.getPackageName());
        // MATCH_DEFAULT_ONLY keeps only activities whose filter has the DEFAULT category. The
        // search is limited to this app's package by setPackage.
        final List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(getSocialIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // When several activities match, the first one is used. The new intent names its class
        // directly and carries no action.
        return resolveInfo.isEmpty() ? null : new Intent().setClassName(context, resolveInfo.get(0).activityInfo.name);
    }

    private Intent getLaunchIntent(final Context context) {
        // This returns null when the package has no launcher activity, and then no activity is
        // started.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}
