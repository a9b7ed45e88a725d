package im.getsocial.sdk.pushnotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.getsocial.sdk.pushnotifications.strategy.NotificationStrategy;

/**
 * Declared in the manifest for the push service's RECEIVE and REGISTRATION broadcasts and for the
 * SDK's own notification click broadcast; the intent's action picks the strategy that handles it.
 */
public class GetSocialNotificationReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // All three broadcasts share this entry point. The handling lives in the strategy chosen for
    // the action.
    NotificationStrategy.forAction(intent.getAction()).onReceive(context, intent);
  }
}
