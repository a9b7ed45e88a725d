/*
 * Opens the device's SMS app with the invite text through ChannelIntents.start; the subject, image
 * and image URL of the content are not passed on.
 */
package im.getsocial.sdk.invites.plugins;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteChannelPlugin;
import im.getsocial.sdk.invites.InviteContent;

/**
 * Channel "sms": the messaging app with the text as message body and no recipient.
 */
public class SmsInviteChannelPlugin extends InviteChannelPlugin {

    private final Context _context;

    public SmsInviteChannelPlugin(Context context) {
        _context = context;
    }

    @Override
    public boolean isAvailableForDevice(InviteChannel inviteChannel) {
        return true;
    }

    @Override
    public void presentChannelInterface(InviteChannel inviteChannel, InviteContent inviteContent, InviteCallback callback) {
        // An smsto URI with nothing after the scheme leaves the recipient for the user to enter.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        // The prefilled body goes in the "sms_body" extra, not in EXTRA_TEXT.
        intent.putExtra("sms_body", inviteContent.getText());
        ChannelIntents.start(_context, intent, callback);
    }
}
