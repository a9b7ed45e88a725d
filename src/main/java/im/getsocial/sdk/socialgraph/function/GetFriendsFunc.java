package im.getsocial.sdk.socialgraph.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.usermanagement.PublicUser;

import java.util.List;

/**
 * Emits one page of the current user's friends; the input value is ignored.
 */
public final class GetFriendsFunc implements Func1<Void, Observable<List<PublicUser>>> {

    private final CommunicationLayer _communicationLayer;
    /**
     * Neither value is range-checked, so zero or negative values reach the layer as given.
     */
    private final int _limit;
    private final int _offset;

    /**
     * The constructor also takes the limit before the offset.
     */
    GetFriendsFunc(CommunicationLayer communicationLayer, int limit, int offset) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create GetFriendsFunc with null communicationLayer");
        _communicationLayer = communicationLayer;
        _limit = limit;
        _offset = offset;
    }

    /**
     * Takes the limit before the offset, as GetFriendsUseCase passes them; the communication layer
     * gets them in its own order (offset, limit).
     */
    public static GetFriendsFunc create(ComponentResolver componentResolver, int limit, int offset) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create GetFriendsFunc with null componentResolver");

        // Looked up once and kept; a null result fails the constructor's check.
        CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);

        return new GetFriendsFunc(communicationLayer, limit, offset);
    }

    @Override
    public Observable<List<PublicUser>> call(Void ignore) {
        // Both are int, so swapping these two would still compile and would silently send the
        // limit as the offset.
        return _communicationLayer.getFriends(_offset, _limit);
    }
}
