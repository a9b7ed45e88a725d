package im.getsocial.sdk.usermanagement.function;

import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.repository.CoreSessionRepo;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.usermanagement.entity.AuthResponse;

/**
 * Stores the session id, server time (seconds) and first-session flag of an auth response in the
 * given session repo and passes the response on.
 */
public final class SaveSessionDataToSessionRepoFunc implements Func1<AuthResponse, AuthResponse> {

    private final CoreSessionRepo _coreSessionRepo;

    /**
     * No null check here; create makes it.
     */
    SaveSessionDataToSessionRepoFunc(CoreSessionRepo coreSessionRepo) {
        _coreSessionRepo = coreSessionRepo;
    }

    /**
     * The repo is the one given, not the resolver's, so a transaction can fill a session repo
     * before it is committed.
     */
    public static SaveSessionDataToSessionRepoFunc create(CoreSessionRepo coreSessionRepo) {
        Check.Argument.is(Check.notNull(coreSessionRepo), "Can not create SaveSessionDataToSessionRepoFunc with null coreSessionRepo");
        return new SaveSessionDataToSessionRepoFunc(coreSessionRepo);
    }

    @Override
    public AuthResponse call(AuthResponse authResponse) {
        // The session id is written before the time and flag; all three come from the same
        // response.
        _coreSessionRepo.setSessionId(authResponse.getSessionId());
        // The wire value is a Long and may be absent.
        final Long serverTime = authResponse.getServerTime();
        // An absent server time is stored as 0.
        _coreSessionRepo.setServerTime(serverTime == null ? 0 : serverTime);
        _coreSessionRepo.setIsFirstSession(authResponse.isFirstSession());
        // Returns the same response so this step can sit in a map chain.
        return authResponse;
    }
}
