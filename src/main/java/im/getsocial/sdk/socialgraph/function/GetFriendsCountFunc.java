/*
 * Wraps the communication layer's friends-count request as a function of Void, so it can sit in a
 * reactive chain that carries no value. create resolves the shared communication layer from the
 * component resolver and passes it to the constructor, which rejects null and keeps it in the one
 * final field that call reads.
 */
package im.getsocial.sdk.socialgraph.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;

/**
 * Emits the friends count of the current user; the input value is ignored.
 */
public final class GetFriendsCountFunc implements Func1<Void, Observable<Integer>> {

    private final CommunicationLayer _communicationLayer;

    GetFriendsCountFunc(CommunicationLayer communicationLayer) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create GetFriendsCountFunc with null communicationLayer");
        _communicationLayer = communicationLayer;
    }

    public static GetFriendsCountFunc create(ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create GetFriendsCountFunc with null componentResolver");

        CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);

        return new GetFriendsCountFunc(communicationLayer);
    }

    @Override
    public Observable<Integer> call(Void ignore) {
        // The input is never read, so null, the only value a Void can hold, is fine here.
        return _communicationLayer.getFriendsCount();
    }
}
