package im.getsocial.sdk.usermanagement;

/**
 * Read-only view of an AuthIdentity for the SDK; the identity itself exposes nothing to the app.
 */
public final class IdentityAccessHelper {

    private final AuthIdentity _authIdentity;

    /**
     * Keeps a reference; since the identity is immutable, the getters always return the values it
     * was built with.
     */
    public IdentityAccessHelper(AuthIdentity authIdentity) {
        _authIdentity = authIdentity;
    }

    public String getProviderId() {
        return _authIdentity._providerId;
    }

    public String getProviderUserId() {
        return _authIdentity._providerUserId;
    }

    public String getAccessToken() {
        return _authIdentity._accessToken;
    }
}
