/*
 * Builds an invite-URL request for one channel. create checks its arguments and resolves the
 * communication layer from the component resolver. call then wraps the stored channel id and
 * optional custom referral data in a new CreateInviteUrlRequest and returns the communication
 * layer's observable of the resulting InviteLinkDescriptor. The Void input is ignored, and a new
 * request object is built on every call.
 */
package im.getsocial.sdk.invites.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.invites.CustomReferralData;
import im.getsocial.sdk.invites.entity.InviteLinkDescriptor;

import javax.annotation.Nullable;

public final class FetchInviteUrlFunc implements Func1<Void, Observable<InviteLinkDescriptor>> {

    private final CommunicationLayer _communicationLayer;
    private final String _channelId;
    @Nullable
    private final CustomReferralData _customReferralData;

    /**
     * Package-private, so callers go through create; this constructor checks only the
     * communication layer, and the channel id is checked in create.
     */
    FetchInviteUrlFunc(CommunicationLayer communicationLayer, String channelId, @Nullable CustomReferralData customReferralData) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create FetchInviteUrlFunc with null communicationLayer");
        _communicationLayer = communicationLayer;
        _channelId = channelId;
        _customReferralData = customReferralData;
    }

    public static FetchInviteUrlFunc create(ComponentResolver componentResolver, String channelId, @Nullable CustomReferralData customReferralData) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create FetchInviteUrlFunc with null componentResolver");
        // The channel id must be checked here because the constructor accepts it unchecked; custom
        // referral data is allowed to be null.
        Check.Argument.is(Check.notNull(channelId), "Can not create FetchInviteUrlFunc with null channelId");
        CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);
        return new FetchInviteUrlFunc(communicationLayer, channelId, customReferralData);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public Observable<InviteLinkDescriptor> call(Void ignore) {
        // Null custom referral data is passed through unchanged, so the communication layer must
        // accept a request without custom data.
        return _communicationLayer.createInviteUrl(new CreateInviteUrlRequest(_channelId, _customReferralData));
    }

    /**
     * Immutable holder handed to the communication layer. Its fields are copied straight from the
     * enclosing function's fields at call time.
     */
    public static class CreateInviteUrlRequest {
        private final String _channelId;
        @Nullable
        private final CustomReferralData _customData;

        public CreateInviteUrlRequest(String channelId, @Nullable CustomReferralData customData) {
            _channelId = channelId;
            _customData = customData;
        }

        public String getChannelId() {
            return _channelId;
        }

        @Nullable
        public CustomReferralData getCustomData() {
            return _customData;
        }
    }
}
