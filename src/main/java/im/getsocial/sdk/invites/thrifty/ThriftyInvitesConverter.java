/*
 * Maps server responses to invite entities, and invite requests to wire structs, through overloads
 * of convert chosen by argument type. Optional wire fields the server leaves out become null, an
 * empty list or zero here. The private convert and localizableText are used only by the providers
 * mapping, which also uses the private convert for each channel's own content.
 */
package im.getsocial.sdk.invites.thrifty;

import im.getsocial.sdk.generated.thrifty.THAppPublicProperties;
import im.getsocial.sdk.generated.thrifty.THCreateTokenRequest;
import im.getsocial.sdk.generated.thrifty.THCreateTokenResponse;
import im.getsocial.sdk.generated.thrifty.THFingerprint;
import im.getsocial.sdk.generated.thrifty.THInviteProvider;
import im.getsocial.sdk.generated.thrifty.THInviteProviders;
import im.getsocial.sdk.generated.thrifty.THTokenInfo;
import im.getsocial.sdk.invites.CustomReferralData;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.entity.InviteChannelsDescriptor;
import im.getsocial.sdk.invites.entity.InviteLinkDescriptor;
import im.getsocial.sdk.invites.function.FetchInviteUrlFunc;
import im.getsocial.sdk.invites.function.TrackInstallFunc;
import im.getsocial.sdk.invites.internal.InviteContentInternal;
import im.getsocial.sdk.util.ThriftyConverterBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Static-only mapping between the invite entities and their wire structs.
 */
public final class ThriftyInvitesConverter {

    private ThriftyInvitesConverter() {
    }

    /**
     * Builds one channel descriptor per provider, in the order the server sent them; a null
     * provider list gives an empty channel list rather than an error.
     */
    public static InviteChannelsDescriptor convert(final THInviteProviders inviteProviders) {
        final List<InviteChannelsDescriptor.ChannelDescriptor> channels = new ArrayList<>();
        if (inviteProviders.providers != null) {
            for (THInviteProvider provider : inviteProviders.providers) {
                // A missing display order becomes 0; a missing name or invite content stays null.
                channels.add(new InviteChannelsDescriptor.ChannelDescriptor(
                        provider.providerId,
                        localizableText(provider.name),
                        provider.iconUrl,
                        ThriftyConverterBase.safeUnbox(provider.enabled),
                        provider.displayOrder == null ? 0 : provider.displayOrder,
                        convert(provider.inviteContent)));
            }
        }
        // The app-wide default content goes through the same private convert, so it is null when
        // the response has none.
        return new InviteChannelsDescriptor(convert(inviteProviders.defaultInviteContent), channels);
    }

    /**
     * Only the channel id, sent as the provider field, and the custom data reach the wire request.
     */
    public static THCreateTokenRequest convert(final FetchInviteUrlFunc.CreateInviteUrlRequest request) {
        final THCreateTokenRequest retValue = new THCreateTokenRequest();
        retValue.provider = request.getChannelId();
        retValue.customData = request.getCustomData();
        return retValue;
    }

    public static InviteLinkDescriptor convert(final THCreateTokenResponse response) {
        return new InviteLinkDescriptor(response.url);
    }

    /**
     * The string fields are assigned straight from the getters; only screen height, screen width
     * and density are turned into text.
     */
    public static THFingerprint convert(final TrackInstallFunc.FingerprintData fingerprintData) {
        final THFingerprint retValue = new THFingerprint();
        retValue.osName = fingerprintData.getOsName();
        retValue.osVersion = fingerprintData.getOsVersion();
        // Numbers travel as decimal strings.
        retValue.screenHeight = String.valueOf(fingerprintData.getScreenHeight());
        retValue.screenWidth = String.valueOf(fingerprintData.getScreenWidth());
        retValue.devicePixelRatio = String.valueOf(fingerprintData.getDensity());
        retValue.ip = fingerprintData.getIpAddress();
        retValue.deviceModel = fingerprintData.getDeviceModel();
        retValue.deviceBrand = fingerprintData.getDeviceBrand();
        return retValue;
    }

    /**
     * Custom data is wrapped in CustomReferralData only when the token carries some, so a token
     * without it gives null rather than an empty wrapper.
     */
    public static ReferralData convert(final THTokenInfo tokenInfo) {
        return new ReferralData(tokenInfo.token, tokenInfo.referrerUserId, tokenInfo.provider,
                ThriftyConverterBase.safeUnbox(tokenInfo.firstMatch),
                tokenInfo.customData == null ? null : new CustomReferralData(tokenInfo.customData));
    }

    /**
     * Null in gives null out. The image URL is always set, even when null, while text and subject
     * are set only when the server sent them, so an absent one stays at the builder's default.
     */
    @Nullable
    private static InviteContentInternal convert(@Nullable final THAppPublicProperties content) {
        if (content == null) {
            return null;
        }
        final InviteContentInternal.Builder builder = InviteContentInternal.createBuilder().withImageUrl(content.inviteImage);
        if (content.inviteText != null) {
            builder.withText(new LocalizableText(content.inviteText));
        }
        if (content.inviteSubject != null) {
            builder.withSubject(new LocalizableText(content.inviteSubject));
        }
        return builder.build();
    }

    /**
     * A null map gives null rather than an empty LocalizableText.
     */
    @Nullable
    private static LocalizableText localizableText(@Nullable final Map<String, String> values) {
        return values == null ? null : new LocalizableText(values);
    }
}
