package im.getsocial.sdk.invites.plugins;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteChannelPlugin;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.util.Utilities;

/**
 * Channel "email": an email composer with the subject, the text and, when given, the image.
 */
public class EmailInviteChannelPlugin extends InviteChannelPlugin {

    private final Context _context;

    public EmailInviteChannelPlugin(Context context) {
        _context = context;
    }

    /**
     * Always offered. Whether an email app exists is found out only when the intent is started,
     * and a missing one ends in onFailure.
     */
    @Override
    public boolean isAvailableForDevice(InviteChannel inviteChannel) {
        return true;
    }

    @Override
    public void presentChannelInterface(InviteChannel inviteChannel, InviteContent inviteContent, InviteCallback callback) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The email MIME type asks for apps that send email rather than any sharing app.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, inviteContent.getSubject());
        intent.putExtra(Intent.EXTRA_TEXT, inviteContent.getText());
        if (inviteContent.getImage() != null) {
            // The image is served by the app's smart invite image provider under this URI.
            Uri imageUri = Utilities.getUriForBitmap(_context, inviteContent.getImage());
            // When no URI can be made, the invite goes out without the image rather than failing.
            if (imageUri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // Lets the receiving email app read the image URI, which it could not open as an
                // attachment otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        ChannelIntents.start(_context, intent, callback);
    }
}
