package im.getsocial.sdk.usermanagement.entity;

import im.getsocial.sdk.core.SuperProperties;

import javax.annotation.Nullable;

/**
 * What the SDK sends to authenticate: the app id, the stored user's id and password when there is
 * one, and the device and app facts. Without user id and password the server creates a new user.
 */
public class AuthRequest {

    /**
     * A plain mutable bean; the setters accept any value without checks.
     */
    private String _appId;
    @Nullable
    private String _userId;
    @Nullable
    private String _password;
    private SuperProperties _superProperties;

    public String getAppId() {
        return _appId;
    }

    public void setAppId(String appId) {
        _appId = appId;
    }

    @Nullable
    public String getUserId() {
        return _userId;
    }

    /**
     * Null together with a null password makes the server create a new user, as the class comment
     * states.
     */
    public void setUserId(@Nullable String userId) {
        _userId = userId;
    }

    @Nullable
    public String getPassword() {
        return _password;
    }

    public void setPassword(@Nullable String password) {
        _password = password;
    }

    public SuperProperties getSuperProperties() {
        return _superProperties;
    }

    public void setSuperProperties(SuperProperties superProperties) {
        _superProperties = superProperties;
    }
}
