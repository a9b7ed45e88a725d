/*
 * Shares the invite through any app that accepts plain text: presentChannelInterface puts the
 * subject and text in a send intent and passes a chooser built around it, with the callback, to
 * ChannelIntents.start.
 */
package im.getsocial.sdk.invites.plugins;

import android.content.Context;
import android.content.Intent;

import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteChannelPlugin;
import im.getsocial.sdk.invites.InviteContent;

/**
 * Channel "generic": the system chooser over every app that can share plain text.
 */
public class GenericInviteChannelPlugin extends InviteChannelPlugin {

    private final Context _context;

    public GenericInviteChannelPlugin(Context context) {
        _context = context;
    }

    /**
     * Nothing is checked, so the channel is offered on every device.
     */
    @Override
    public boolean isAvailableForDevice(InviteChannel inviteChannel) {
        return true;
    }

    @Override
    public void presentChannelInterface(InviteChannel inviteChannel, InviteContent inviteContent, InviteCallback callback) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, inviteContent.getSubject());
        intent.putExtra(Intent.EXTRA_TEXT, inviteContent.getText());
        // createChooser shows the app picker every time, titled with the channel name, even when
        // the user has set a default app for sharing text.
        ChannelIntents.start(_context, Intent.createChooser(intent, inviteChannel.getChannelName()), callback);
    }
}
