package im.getsocial.sdk.invites;

import im.getsocial.sdk.GetSocialException;

/**
 * Reports how an invite sent through a channel ended; exactly one method is expected per invite.
 */
public interface InviteCallback {
  /**
   * The channel's interface was opened with the invite.
   */
  void onComplete();

  /**
   * The user left the channel's interface without sending.
   */
  void onCancel();

  /**
   * Called instead of onComplete or onCancel when the invite could not go out.
   */
  void onFailure(GetSocialException exception);
}
