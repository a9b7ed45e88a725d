/*
 * Resolves referral data for a referrer token, preferring data already held in the invites app
 * repository over a network lookup. create takes the communication layer and the repository from
 * the component resolver. call emits the stored data when the repository has some. Otherwise it
 * emits null for a null or empty token, or asks the communication layer for the token's info.
 */
package im.getsocial.sdk.invites.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.repository.InvitesAppRepo;

import javax.annotation.Nullable;

public class FetchReferralDataFunc implements Func1<String, Observable<ReferralData>> {

    private final CommunicationLayer _communicationLayer;
    private final InvitesAppRepo _invitesAppRepo;

    /**
     * Both dependencies are required here, unlike the other invite functions, which check only the
     * communication layer in their constructors.
     */
    FetchReferralDataFunc(CommunicationLayer communicationLayer, InvitesAppRepo invitesAppRepo) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create FetchReferralDataFunc with null communicationLayer");
        Check.Argument.is(Check.notNull(invitesAppRepo), "Can not create FetchReferralDataFunc with null invitesAppRepo");
        _communicationLayer = communicationLayer;
        _invitesAppRepo = invitesAppRepo;
    }

    public static FetchReferralDataFunc create(ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create FetchReferralDataFunc with null componentResolver");
        CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);
        InvitesAppRepo invitesAppRepo = componentResolver.getRepository(InvitesAppRepo.class);
        return new FetchReferralDataFunc(communicationLayer, invitesAppRepo);
    }

    @Override
    public Observable<ReferralData> call(@Nullable String referrerToken) {
        // Stored referral data wins even when a token is supplied, so a token is only looked up
        // while the repository holds nothing.
        if (_invitesAppRepo.getReferralData() == null) {
            // With no stored data and a token of null or "", the result is Observable.just(null)
            // and no request is made, so subscribers must accept a null item.
            return Check.isNullOrEmpty(referrerToken) ? Observable.just(null) : _communicationLayer.getTokenInfo(referrerToken);
        } else {
            return Observable.just(_invitesAppRepo.getReferralData());
        }
    }
}
