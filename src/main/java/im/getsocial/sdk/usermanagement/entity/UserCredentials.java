package im.getsocial.sdk.usermanagement.entity;

/**
 * A user's id and password as the SDK stores them and logs in with. Immutable.
 */
public final class UserCredentials {

    private final String _userId;
    private final String _password;

    /**
     * No checks; null values are kept as given.
     */
    public UserCredentials(String userId, String password) {
        _userId = userId;
        _password = password;
    }

    public String getUserId() {
        return _userId;
    }

    public String getPassword() {
        return _password;
    }
}
