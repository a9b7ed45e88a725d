/*
 * Maps a user id to the communication layer's friendship check, which emits a Boolean. create
 * resolves the shared communication layer from the component resolver. The constructor rejects
 * null and keeps it in a final field, so call holds no state beyond that layer.
 */
package im.getsocial.sdk.socialgraph.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;

/**
 * Emits whether the user is a friend of the current user.
 */
public final class IsFriendFunc implements Func1<String, Observable<Boolean>> {

    private final CommunicationLayer _communicationLayer;

    IsFriendFunc(CommunicationLayer communicationLayer) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create IsFriendFunc with null communicationLayer");
        _communicationLayer = communicationLayer;
    }

    public static IsFriendFunc create(ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create IsFriendFunc with null componentResolver");

        // A null from the resolver is caught by the constructor's check.
        CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);

        return new IsFriendFunc(communicationLayer);
    }

    @Override
    public Observable<Boolean> call(String userId) {
        // The id goes to the layer as given; this class does not check it.
        return _communicationLayer.isFriend(userId);
    }
}
