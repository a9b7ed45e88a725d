/*
 * Writes the app id, user id and password into local storage as three string entries. Both values
 * come from one tuple, so one call stores a matching pair. The function is used only for these
 * writes.
 */
package im.getsocial.sdk.usermanagement.function;

import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.AppId;
import im.getsocial.sdk.core.LocalStorage;
import im.getsocial.sdk.core.LocalStorageKey;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.functional.Tuple;
import im.getsocial.sdk.usermanagement.PrivateUser;

/**
 * Stores the user's credentials together with the app id they belong to, under the keys
 * LoadUserCredentialsFromLocalStorageFunc reads.
 */
public final class SaveUserCredentialsToLocalStorageFunc implements Func1<Tuple<AppId, PrivateUser>, Void> {

    private final LocalStorage _localStorage;

    SaveUserCredentialsToLocalStorageFunc(LocalStorage localStorage) {
        // Checked before anything is stored, so a null storage fails at creation with this message
        // rather than later inside call.
        Check.Argument.is(Check.notNull(localStorage), "Can not create SaveUserCredentialsToLocalStorageFunc with null LocalStorage");
        _localStorage = localStorage;
    }

    public static SaveUserCredentialsToLocalStorageFunc create(ComponentResolver componentResolver) {
        // The resolver is checked before getComponent is called on it.
        Check.Argument.is(Check.notNull(componentResolver), "Can not create SaveUserCredentialsToLocalStorageFunc with null ComponentResolver");
        final LocalStorage localStorage = componentResolver.getComponent(SharedComponentIdentifiers.LOCAL_STORAGE);
        return new SaveUserCredentialsToLocalStorageFunc(localStorage);
    }

    @Override
    public Void call(Tuple<AppId, PrivateUser> appIdAndUser) {
        // The first item of the tuple is the app and the second is the user; swapping them would
        // not compile, because the types differ.
        final AppId appId = appIdAndUser.getFirst();
        final PrivateUser privateUser = appIdAndUser.getSecond();

        _localStorage.putString(LocalStorageKey.APP_ID, appId.getValue());
        _localStorage.putString(LocalStorageKey.USER_ID, privateUser.getId());
        // The password may be null, since PrivateUser allows a user without one.
        _localStorage.putString(LocalStorageKey.PASSWORD, privateUser.getPassword());
        // Void admits only null; the function's result is its writes.
        return null;
    }
}
