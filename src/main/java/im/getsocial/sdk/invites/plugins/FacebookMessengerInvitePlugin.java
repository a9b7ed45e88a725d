package im.getsocial.sdk.invites.plugins;

import android.content.Context;
import android.content.Intent;

import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteChannelPlugin;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.util.PackageUtil;

/**
 * Channel "facebookmessenger": shares the text to the Messenger app, offered only where that app is
 * installed and enabled.
 */
public class FacebookMessengerInvitePlugin extends InviteChannelPlugin {

    private static final String MESSENGER_PACKAGE_NAME = "com.facebook.orca";

    private final Context _context;

    public FacebookMessengerInvitePlugin(Context context) {
        _context = context;
    }

    /**
     * A package that is not installed counts as not enabled, so one check covers both.
     */
    @Override
    public boolean isAvailableForDevice(InviteChannel inviteChannel) {
        return PackageUtil.isApplicationEnabled(_context, MESSENGER_PACKAGE_NAME);
    }

    @Override
    public void presentChannelInterface(InviteChannel inviteChannel, InviteContent inviteContent, InviteCallback callback) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Pinning the package skips the chooser. If Messenger was removed after the check,
        // starting fails and the callback gets onFailure.
        intent.setPackage(MESSENGER_PACKAGE_NAME);
        // Only the text is sent; the subject and the image are not passed to Messenger.
        intent.putExtra(Intent.EXTRA_TEXT, inviteContent.getText());
        ChannelIntents.start(_context, intent, callback);
    }
}
