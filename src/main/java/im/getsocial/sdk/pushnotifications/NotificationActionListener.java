package im.getsocial.sdk.pushnotifications;

/**
 * Receives the actions of a clicked push notification once the SDK is initialized.
 */
public interface NotificationActionListener {
  /**
   * @return true if the action was handled, so the default handling is skipped.
   */
  boolean onActionReceived(NotificationAction action);
}
