package im.getsocial.sdk;

import android.content.Context;

import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.pushnotifications.entity.PushNotificationPayload;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * The SDK's own way to the GetSocial singleton, for its internal callers (the execution policy,
 * the push strategies, the UI). It adds no execution policy of its own: the policy calls
 * trackAnalyticsEvent while it handles an error.
 */
public final class GetSocialAccessHelper {

  /**
   * Logs the outcome of registerOnPushServer, which has no caller callback.
   */
  private static final Log _log = GsLog.create(GetSocialAccessHelper.class);

  private GetSocialAccessHelper() {
    // empty
  }

  public static void trackAnalyticsEvent(String name, @Nullable Map<String, String> properties) {
    // No callback is passed, so the outcome of tracking never reaches the caller.
    GetSocial.getGetSocialInternal().trackAnalyticsEvent(name, properties, null);
  }

  public static long getAnalyticsEventTimestamp() {
    return GetSocial.getGetSocialInternal().getAnalyticsEventTimestamp();
  }

  public static void savePushNotificationToSharedPreferences(Context context, PushNotificationPayload pushNotificationPayload) {
    // Same instance and call as GetSocial.savePushNotificationToLocalStorage.
    GetSocial.getGetSocialInternal().savePushNotificationToLocalStorage(context, pushNotificationPayload);
  }

  /**
   * Registers the device token Google's push service gave; the result is only logged.
   */
  public static void registerOnPushServer(String deviceToken) {
    GetSocial.getGetSocialInternal().registerOnPushServer(deviceToken, new CompletionCallback() {
      @Override
      public void onSuccess() {
        _log.debug("Registered for push notifications");
      }

      @Override
      public void onFailure(GetSocialException exception) {
        // Only the message is logged; the error code and cause are not passed on.
        _log.error("Failed to register for push notifications: %s", exception.getMessage());
      }
    });
  }
}
