package im.getsocial.sdk.usermanagement.entity;

import im.getsocial.sdk.pushnotifications.entity.PushNotificationsConfig;
import im.getsocial.sdk.usermanagement.PrivateUser;

import javax.annotation.Nullable;

/**
 * What the server answers to authentication: the new session, the server's clock, the user (with
 * id and password), the app's push settings and whether this is the user's first session.
 */
public class AuthResponse {

    /**
     * Each response carries a new session id, which SaveSessionDataToSessionRepoFunc stores.
     */
    private String _sessionId;
    /**
     * Unix time in seconds, as sent; null when the server sent none.
     */
    @Nullable
    private Long _serverTime;
    /**
     * Carries the password, which SaveUserCredentialsToLocalStorageFunc stores for later logins.
     */
    private PrivateUser _privateUser;
    private PushNotificationsConfig _pushNotificationsConfig;
    /**
     * False unless setIsFirstSession is called.
     */
    private boolean _isFirstSession;

    public String getSessionId() {
        return _sessionId;
    }

    public void setSessionId(String sessionId) {
        _sessionId = sessionId;
    }

    @Nullable
    public Long getServerTime() {
        return _serverTime;
    }

    public void setServerTime(@Nullable Long serverTime) {
        _serverTime = serverTime;
    }

    public PrivateUser getPrivateUser() {
        return _privateUser;
    }

    public void setPrivateUser(PrivateUser privateUser) {
        _privateUser = privateUser;
    }

    public PushNotificationsConfig getPushNotificationsConfig() {
        return _pushNotificationsConfig;
    }

    /**
     * Sets the field that getPushNotificationsConfig returns.
     */
    public void setPushNotificationsConfigs(PushNotificationsConfig pushNotificationsConfig) {
        _pushNotificationsConfig = pushNotificationsConfig;
    }

    public boolean isFirstSession() {
        return _isFirstSession;
    }

    public void setIsFirstSession(boolean isFirstSession) {
        _isFirstSession = isFirstSession;
    }
}
