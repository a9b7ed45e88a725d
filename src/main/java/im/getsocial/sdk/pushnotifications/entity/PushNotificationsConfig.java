package im.getsocial.sdk.pushnotifications.entity;

import javax.annotation.Nullable;

/**
 * The app's push settings as the server reports them at authentication: whether push is on, and
 * the sender id to register for push tokens with. Immutable.
 */
public class PushNotificationsConfig {

  private final boolean _enabled;
  @Nullable
  private final String _senderId;

  /**
   * Both values are fixed at construction. With no setters, a change means a new config that
   * replaces the old one.
   */
  public PushNotificationsConfig(boolean enabled, @Nullable String senderId) {
    _enabled = enabled;
    _senderId = senderId;
  }

  public boolean isEnabled() {
    return _enabled;
  }

  /**
   * May be null or empty when the app has no push set up.
   */
  @Nullable
  public String getSenderId() {
    return _senderId;
  }
}
