/*
 * Adapts the communication layer's invite-channel request into a one-argument function, so it can
 * be chained as an Observable step. create looks the layer up in the component resolver and passes
 * it to the package-private constructor. call then asks that layer for the channel descriptor each
 * time it runs.
 */
package im.getsocial.sdk.invites.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.invites.entity.InviteChannelsDescriptor;

/**
 * Requests the invite channels configured for the app; the input value is ignored.
 */
public final class FetchInviteChannelListFunc implements Func1<Void, Observable<InviteChannelsDescriptor>> {

    private final CommunicationLayer _communicationLayer;

    FetchInviteChannelListFunc(CommunicationLayer communicationLayer) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create FetchInviteChannelListFunc with null communicationLayer");
        _communicationLayer = communicationLayer;
    }

    public static FetchInviteChannelListFunc create(ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create FetchInviteChannelListFunc with null componentResolver");
        // The layer is looked up under the shared COMMUNICATION_LAYER identifier, and the
        // constructor checks the looked-up value as well as the resolver passed in here.
        CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);
        return new FetchInviteChannelListFunc(communicationLayer);
    }

    @Override
    public Observable<InviteChannelsDescriptor> call(Void ignore) {
        // Nothing is kept between calls; each call goes back to the layer instead of reusing an
        // earlier Observable.
        return _communicationLayer.getInviteChannels();
    }
}
