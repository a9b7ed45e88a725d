package im.getsocial.sdk.invites.plugins;

import android.graphics.Bitmap;

import im.getsocial.sdk.core.SuperProperties;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteChannelPlugin;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.internal.InviteContentInternal;

import javax.annotation.Nullable;

/**
 * Wraps an app or built-in plugin for the shared code: the merged internal content is turned into
 * the public content in the SDK's current language before the plugin sees it.
 */
public class SharedInviteChannelPluginAdapter {

    private final ComponentResolver _componentResolver;
    private final InviteChannelPlugin _inviteChannelPlugin;

    public SharedInviteChannelPluginAdapter(ComponentResolver componentResolver, InviteChannelPlugin inviteChannelPlugin) {
        _componentResolver = componentResolver;
        _inviteChannelPlugin = inviteChannelPlugin;
    }

    /**
     * Availability is decided by the wrapped plugin alone.
     */
    public boolean isAvailableForDevice(InviteChannel inviteChannel) {
        return _inviteChannelPlugin.isAvailableForDevice(inviteChannel);
    }

    /**
     * The language is read on each call, so the plugin gets the SDK language current at
     * presentation time. A missing subject or text stays null rather than failing.
     */
    public void presentChannelInterface(InviteChannel inviteChannel, InviteContentInternal inviteContent, InviteCallback callback) {
        SuperProperties superProperties = _componentResolver.getComponent(SharedComponentIdentifiers.SUPER_PROPERTIES);
        String languageCode = superProperties.getSdkLanguage();

        // Only a Bitmap can be handed on; the internal content keeps the image as a plain object.
        Object image = inviteContent.getImage();
        InviteContent content = InviteContent.createBuilder()
                .withSubject(localize(inviteContent.getSubject(), languageCode))
                .withText(localize(inviteContent.getText(), languageCode))
                .withImageUrl(inviteContent.getImageUrl())
                .withImage(image instanceof Bitmap ? (Bitmap) image : null)
                .build();

        _inviteChannelPlugin.presentChannelInterface(inviteChannel, content, callback);
    }

    @Nullable
    private static String localize(@Nullable LocalizableText localizableText, String languageCode) {
        // Null in, null out, so the builder gets null for a field the server did not set.
        return localizableText == null ? null : localizableText.getLocalizedValue(languageCode);
    }
}
