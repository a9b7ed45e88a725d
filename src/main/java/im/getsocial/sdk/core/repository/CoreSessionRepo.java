/*
 * Holds values for the current session: the app id, session id, server time in seconds, device IP
 * address and a first-session flag. Only the app id and session id setters validate their input
 * through Check. The app id must not be null, and the session id must not be null or empty. The
 * other fields accept any value, and nothing here is synchronized.
 */
package im.getsocial.sdk.core.repository;

import im.getsocial.sdk.core.AppId;
import im.getsocial.sdk.core.component.Repository;
import im.getsocial.sdk.core.component.RepositoryScope;
import im.getsocial.sdk.core.util.Check;

import javax.annotation.Nullable;

public class CoreSessionRepo implements Repository {
    @Nullable
    private AppId _appId;
    @Nullable
    private String _sessionId;
    /**
     * Stays 0 until setServerTime is called. The setter stores its argument unchanged, so callers
     * must pass seconds.
     */
    private long _serverTimeInSeconds;
    private String _deviceIpAddress;
    /**
     * False until setIsFirstSession(true) is called.
     */
    private boolean _isFirstSession;

    @Override
    public RepositoryScope getScope() {
        return RepositoryScope.SESSION;
    }

    @Nullable
    public AppId getAppId() {
        return _appId;
    }

    public void setAppId(AppId appId) {
        // The check runs before the assignment, so a rejected null leaves the previous app id in
        // place.
        Check.Argument.is(Check.notNull(appId), "Missing required parameter: appId");
        _appId = appId;
    }

    @Nullable
    public String getSessionId() {
        return _sessionId;
    }

    public void setSessionId(String sessionId) {
        // Rejects both null and "" before storing, so a failed call keeps the old session id.
        Check.Argument.is(Check.notNullOrEmpty(sessionId), "Missing required parameter: sessionId");
        _sessionId = sessionId;
    }

    public void setServerTime(long serverTime) {
        _serverTimeInSeconds = serverTime;
    }

    public long getServerTime() {
        return _serverTimeInSeconds;
    }

    public String getDeviceIpAddress() {
        return _deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        _deviceIpAddress = deviceIpAddress;
    }

    public boolean isFirstSession() {
        return _isFirstSession;
    }

    public void setIsFirstSession(boolean firstSession) {
        _isFirstSession = firstSession;
    }
}
