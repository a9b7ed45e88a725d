/*
 * Turns a user id into the communication layer's add-friend request, so AddFriendUseCase can
 * flatMap a validated id into it. create looks up the shared communication layer in the component
 * resolver and passes it to the constructor, which rejects null and keeps it in the one final
 * field.
 */
package im.getsocial.sdk.socialgraph.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;

/**
 * Adds the user as a friend and emits the new friends count.
 */
public final class AddFriendFunc implements Func1<String, Observable<Integer>> {

    private final CommunicationLayer _communicationLayer;

    AddFriendFunc(CommunicationLayer communicationLayer) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create AddFriendFunc with null communicationLayer");
        _communicationLayer = communicationLayer;
    }

    public static AddFriendFunc create(ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create AddFriendFunc with null componentResolver");

        // A null from the resolver is caught by the constructor's check.
        CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);

        return new AddFriendFunc(communicationLayer);
    }

    @Override
    public Observable<Integer> call(String userId) {
        // The id goes to the layer as given; this class does not check it.
        return _communicationLayer.addFriend(userId);
    }
}
