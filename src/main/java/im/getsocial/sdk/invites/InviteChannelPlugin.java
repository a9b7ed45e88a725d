package im.getsocial.sdk.invites;

/**
 * Opens one invite channel; registered under the channel id with registerInviteChannelPlugin.
 */
public abstract class InviteChannelPlugin {

  /**
   * Channels whose plugin answers false are not offered on this device.
   */
  public abstract boolean isAvailableForDevice(InviteChannel inviteChannel);

  /**
   * Opens the channel with the content, which already holds the invite link, and reports the
   * result to the callback.
   */
  public abstract void presentChannelInterface(InviteChannel inviteChannel, InviteContent inviteContent, InviteCallback callback);
}
