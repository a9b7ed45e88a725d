/*
 * Resolves the communication layer once, in create, and on each call passes the identity to its
 * getPrivateUser request, returning that observable as it is. Used with flatMap, so the fetched
 * user takes the place of the identity in the stream.
 */
package im.getsocial.sdk.usermanagement.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.PrivateUser;

/**
 * Fetches the user that owns the identity, with the id and password needed to log in as that user.
 */
public final class FetchPrivateUserFunc implements Func1<AuthIdentity, Observable<PrivateUser>> {

    private final CommunicationLayer _communicationLayer;

    FetchPrivateUserFunc(CommunicationLayer communicationLayer) {
        // A null layer is rejected here, so a missing component fails when the function is created
        // rather than on its first call.
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create FetchPrivateUserFunc with null communicationLayer");
        _communicationLayer = communicationLayer;
    }

    public static FetchPrivateUserFunc create(ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create FetchPrivateUserFunc with null componentResolver");

        // Read from the resolver only at creation, so each instance keeps the layer that was
        // registered at that moment.
        CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);

        return new FetchPrivateUserFunc(communicationLayer);
    }

    @Override
    public Observable<PrivateUser> call(AuthIdentity authIdentity) {
        return _communicationLayer.getPrivateUser(authIdentity);
    }
}
