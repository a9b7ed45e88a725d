package im.getsocial.sdk.pushnotifications.strategy;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import im.getsocial.sdk.GetSocialAccessHelper;
import im.getsocial.sdk.analytics.entity.AnalyticsEventDetails;
import im.getsocial.sdk.core.MetaDataKey;
import im.getsocial.sdk.core.MetaDataReaderImpl;
import im.getsocial.sdk.pushnotifications.entity.PushNotificationPayload;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message arrived: it is shown as a system notification whose click broadcasts the SDK's
 * receive action with the payload, and its receipt is tracked.
 */
class ReceiveNotificationStrategy extends NotificationStrategy {

    private static final String NOTIFICATION_CHANNEL_ID = "im.getsocial.sdk.notifications";
    private static final String NOTIFICATION_CHANNEL_NAME = "Notifications";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final PushNotificationPayload payload = new PushNotificationPayload(intent.getExtras());
        // Showing comes before tracking, so the notification is up even if tracking throws.
        showNotification(context, payload);
        trackNotificationReceived(payload.getGuid());
    }

    private void showNotification(final Context context, final PushNotificationPayload payload) {
        // The request code and the notification id come from the notification id, so each
        // notification keeps its own payload and a repeated one replaces the shown one.
        final int notificationId = payload.getGuid().hashCode();

        // setPackage keeps the click broadcast inside this app, so no other app receives the
        // payload.
        final Intent clickIntent = new Intent(SDK_RECEIVE).setPackage(context.getPackageName());
        payload.saveToIntent(clickIntent);
        // FLAG_UPDATE_CURRENT puts the latest payload into an existing PendingIntent with the same
        // request code, so a repeated guid clicks through to the newest payload.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists only from API 23; on older versions the flag is left out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        final PendingIntent contentIntent = PendingIntent.getBroadcast(context, notificationId, clickIntent, flags);

        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notification is shown only in a channel; creating an existing one
            // again changes nothing.
            notificationManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The title is the app's label and the text is the payload's message. Auto-cancel removes
        // the notification once it is clicked.
        builder.setSmallIcon(getNotificationIcon(context))
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(payload.getMessage())
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        // For example the guid "abc" has hashCode 96354, which serves as both request code and
        // notification id.
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * The icon named by the NotificationIcon meta-data, read straight from the manifest because
     * the message may arrive before the SDK is initialized; without it, the app icon.
     */
    private int getNotificationIcon(final Context context) {
        // 0 stands for absent meta-data, since 0 is never a valid resource id.
        final int icon = new MetaDataReaderImpl(context).getInt(MetaDataKey.NOTIFICATION_ICON, 0);
        return icon == 0 ? context.getApplicationInfo().icon : icon;
    }

    private void trackNotificationReceived(final String guid) {
        // The guid is the only property sent with the received event.
        final Map<String, String> eventProperties = new HashMap<>();
        eventProperties.put(AnalyticsEventDetails.Properties.PUSH_NOTIFICATION_ID, guid);
        GetSocialAccessHelper.trackAnalyticsEvent(AnalyticsEventDetails.Name.PUSH_NOTIFICATION_RECEIVED, eventProperties);
    }
}
