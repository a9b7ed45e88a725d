package im.getsocial.sdk.invites;

import javax.annotation.Nullable;

/**
 * One invite channel, such as "email" or "sms", as configured for the app and shown to it.
 */
public final class InviteChannel {

  /**
   * Key the channel's plugin is registered under, e.g. "email".
   */
  private final String _channelId;
  @Nullable
  private final String _channelName;
  @Nullable
  private final String _iconImageUrl;
  /**
   * Kept as given; nothing here checks that orders are unique or non-negative.
   */
  private final int _displayOrder;
  private final boolean _enabled;

  /**
   * The name is the one for the language the channel list is shown in.
   */
  public InviteChannel(String channelId, @Nullable String channelName, @Nullable String iconImageUrl, int displayOrder, boolean enabled) {
    // Values are stored as passed, with no null checks, so even a null id is kept.
    _channelId = channelId;
    _channelName = channelName;
    _iconImageUrl = iconImageUrl;
    _displayOrder = displayOrder;
    _enabled = enabled;
  }

  public String getChannelId() {
    return _channelId;
  }

  @Nullable
  public String getChannelName() {
    return _channelName;
  }

  @Nullable
  public String getIconImageUrl() {
    return _iconImageUrl;
  }

  public int getDisplayOrder() {
    return _displayOrder;
  }

  public boolean isEnabled() {
    return _enabled;
  }
}
