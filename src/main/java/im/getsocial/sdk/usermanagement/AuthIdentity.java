package im.getsocial.sdk.usermanagement;

/**
 * A user's identity at a login provider: the provider id, the user's id there and a token that
 * proves it. Immutable.
 */
public final class AuthIdentity {

    /**
     * Package-private so IdentityAccessHelper can read them while the app sees no getters.
     */
    final String _providerId;
    final String _providerUserId;
    final String _accessToken;

    /**
     * Private, so createCustomIdentity is the only way to make one.
     */
    private AuthIdentity(String providerId, String providerUserId, String accessToken) {
        _providerId = providerId;
        _providerUserId = providerUserId;
        _accessToken = accessToken;
    }

    /**
     * Identity at a provider of the app's own choice, e.g. ("my_login", "user-42", "secret").
     * The values are checked when the identity is used, not here.
     */
    public static AuthIdentity createCustomIdentity(String providerId, String userId, String accessToken) {
        return new AuthIdentity(providerId, userId, accessToken);
    }
}
