/*
 * Turns the parsed (type, params) pairs of a pending push notification into NotificationAction
 * objects: each type code is mapped to a fresh action instance, which is then filled from that
 * pair's parameter list.
 */
package im.getsocial.sdk.pushnotifications;

import im.getsocial.sdk.pushnotifications.entity.PendingPushNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public final class NotificationActionAccessHelper {
  private NotificationActionAccessHelper() {
  }

  @Nullable
  static NotificationAction from(int action) {
    NotificationAction notificationAction;
    switch (action) {
      case PendingPushNotification.PENDING_ACTION_OPEN_ACTIVITY:
        notificationAction = new OpenActivityAction();
        break;
      case PendingPushNotification.PENDING_ACTION_OPEN_PROFILE:
        notificationAction = new OpenProfileAction();
        break;
      // Unmapped codes, PENDING_ACTION_OPEN_CHAT (3) among them, yield null.
      default:
        notificationAction = null;
        break;
    }

    return notificationAction;
  }

  public static List<NotificationAction> createFromPendingNotification(PendingPushNotification pendingPushNotification) {
    List<PendingPushNotification.Action> parsedActions = pendingPushNotification.getActions();
    List<NotificationAction> actions = new ArrayList<>();
    for (PendingPushNotification.Action parsedAction : parsedActions) {
      NotificationAction action = from(parsedAction.getActionType());
      // Unknown types are dropped without notice, so the result can be shorter than getActions():
      // types [2, 3] produce one OpenActivityAction.
      if (action != null) {
        actions.add(action.withParams(parsedAction.getParams()));
      }
    }
    // Read-only; a notification with no actions gives an empty list rather than null.
    return Collections.unmodifiableList(actions);
  }
}
