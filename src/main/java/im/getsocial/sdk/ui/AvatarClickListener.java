package im.getsocial.sdk.ui;

import im.getsocial.sdk.usermanagement.PublicUser;

/**
 * Told when the avatar of a user, not of an app, is tapped.
 */
public interface AvatarClickListener {
  /**
   * In GetSocialUi windows, a host that set none gets a no-op.
   */
  void onAvatarClicked(PublicUser user);
}
