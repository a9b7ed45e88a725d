/*
 * Supplies the LocalStorage component under SharedComponentIdentifiers.LOCAL_STORAGE by building a
 * SharedPreferencesLocalStorage around the application Context. getIdentifier gives the key,
 * provideComponent creates the storage object.
 */
package im.getsocial.sdk.core.component.componentprovider;

import android.content.Context;

import im.getsocial.sdk.core.LocalStorage;
import im.getsocial.sdk.core.SharedPreferencesLocalStorage;
import im.getsocial.sdk.core.component.ComponentIdentifier;
import im.getsocial.sdk.core.component.ComponentProvider;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.NativeComponentIdentifiers;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;

public class LocalStorageComponentProvider extends ComponentProvider<LocalStorage> {

    @Override
    public ComponentIdentifier getIdentifier() {
        return SharedComponentIdentifiers.LOCAL_STORAGE;
    }

    @Override
    public LocalStorage provideComponent(ComponentResolver componentResolver) {
        // Requires APPLICATION_CONTEXT to be resolvable at this point; the storage cannot be built
        // without a Context.
        Context appContext = componentResolver.getComponent(NativeComponentIdentifiers.APPLICATION_CONTEXT);
        return new SharedPreferencesLocalStorage(appContext);
    }
}
