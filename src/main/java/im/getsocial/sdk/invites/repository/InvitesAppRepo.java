package im.getsocial.sdk.invites.repository;

import im.getsocial.sdk.core.component.Repository;
import im.getsocial.sdk.core.component.RepositoryScope;
import im.getsocial.sdk.invites.ReferralData;

import javax.annotation.Nullable;

/**
 * Keeps the referral data of this install for the life of the app, so it is fetched once.
 */
public class InvitesAppRepo implements Repository {

    @Nullable
    private ReferralData _referralData;

    @Nullable
    public ReferralData getReferralData() {
        return _referralData;
    }

    /**
     * Null is allowed and means no referral data is held. APP scope keeps the value across
     * sessions.
     */
    public void setReferralData(@Nullable ReferralData referralData) {
        _referralData = referralData;
    }

    @Override
    public RepositoryScope getScope() {
        return RepositoryScope.APP;
    }
}
