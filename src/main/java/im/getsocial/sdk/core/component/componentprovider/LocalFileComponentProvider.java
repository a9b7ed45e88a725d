/*
 * Supplies the LocalFileProvider component under SharedComponentIdentifiers.LOCAL_FILE_PROVIDER,
 * returning a LocalFileAssetProvider created from the application Context. getIdentifier gives the
 * key and provideComponent creates the instance.
 */
package im.getsocial.sdk.core.component.componentprovider;

import android.content.Context;

import im.getsocial.sdk.core.LocalFileProvider;
import im.getsocial.sdk.core.component.ComponentIdentifier;
import im.getsocial.sdk.core.component.ComponentProvider;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.NativeComponentIdentifiers;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.mock.LocalFileAssetProvider;

public class LocalFileComponentProvider extends ComponentProvider<LocalFileProvider> {
    @Override
    public ComponentIdentifier getIdentifier() {
        return SharedComponentIdentifiers.LOCAL_FILE_PROVIDER;
    }

    @Override
    public LocalFileProvider provideComponent(ComponentResolver componentResolver) {
        // Fetched from the resolver, so APPLICATION_CONTEXT must be resolvable when this provider
        // is asked for its component.
        Context context = componentResolver.getComponent(NativeComponentIdentifiers.APPLICATION_CONTEXT);
        return new LocalFileAssetProvider(context);
    }
}
