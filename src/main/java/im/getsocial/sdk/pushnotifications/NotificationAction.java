package im.getsocial.sdk.pushnotifications;

import java.util.List;

/**
 * What a push notification asks the app to do when it is clicked. Instances are made only inside
 * this package, from the parsed actions of the notification.
 */
public abstract class NotificationAction {

  /**
   * Package-private, so only this package can subclass or create actions.
   */
  NotificationAction() {
  }

  /**
   * Fills the action from its parameters and returns it.
   */
  abstract NotificationAction withParams(List<String> params);

  public abstract Type getAction();

  public enum Type {
    OPEN_ACTIVITY,
    OPEN_PROFILE
  }
}
