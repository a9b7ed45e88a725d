/*
 * Restores saved user credentials from local storage for a given app id, or returns null when none
 * apply. Credentials are returned only if both the user id and password keys are present and the
 * stored app id equals the requested one, so credentials saved under a different app are ignored.
 * create fetches the LocalStorage from the component resolver.
 */
package im.getsocial.sdk.usermanagement.function;

import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.AppId;
import im.getsocial.sdk.core.LocalStorage;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.usermanagement.entity.UserCredentials;

import javax.annotation.Nullable;

public class LoadUserCredentialsFromLocalStorageFunc implements Func1<AppId, UserCredentials> {

    private final LocalStorage _localStorage;

    LoadUserCredentialsFromLocalStorageFunc(final LocalStorage localStorage) {
        _localStorage = localStorage;

        Check.Argument.is(Check.notNull(localStorage), "Can not create new LoadUserCredentialsFromLocalStorageFunc with null LocalStorage");
    }

    public static LoadUserCredentialsFromLocalStorageFunc create(final ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create LoadUserCredentialsFromLocalStorageFunc with null ComponentResolver");
        final LocalStorage localStorage = componentResolver.getComponent(SharedComponentIdentifiers.LOCAL_STORAGE);
        return new LoadUserCredentialsFromLocalStorageFunc(localStorage);
    }

    @Override
    public UserCredentials call(final AppId appId) {
        return loadUserCredentials(appId);
    }

    /**
     * Example: with both credential keys present and stored app_id "a1", appId "a1" returns
     * credentials and "b2" returns null. If either key is missing, the short-circuit && skips the
     * app id comparison entirely and the result is null.
     */
    @Nullable
    UserCredentials loadUserCredentials(final AppId appId) {
        Check.Argument.is(Check.notNull(appId), "Can not load credentials for null AppId");

        UserCredentials credentials = null;

        if (areStoredUserCredentialsValid() && areStoredUserCredentialsForApplication(appId.getValue())) {
            final String userId = _localStorage.getString("user_id");
            final String password = _localStorage.getString("user_password");
            credentials = new UserCredentials(userId, password);
        }

        return credentials;
    }

    private boolean areStoredUserCredentialsForApplication(String appId) {
        // The requested id is the receiver of equals, so if the stored value is null the
        // comparison just returns false.
        return appId.equals(_localStorage.getString("app_id"));
    }

    private boolean areStoredUserCredentialsValid() {
        return _localStorage.contains("user_id") && _localStorage.contains("user_password");
    }
}
