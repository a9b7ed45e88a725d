/*
 * Supplies the SuperProperties component under SharedComponentIdentifiers.SUPER_PROPERTIES by
 * combining the application Context with the metadata reader in a SuperPropertiesImpl. It depends
 * on two other components, so both keys must be resolvable when provideComponent runs.
 */
package im.getsocial.sdk.core.component.componentprovider;

import android.content.Context;

import im.getsocial.sdk.core.MetaDataReader;
import im.getsocial.sdk.core.SuperProperties;
import im.getsocial.sdk.core.SuperPropertiesImpl;
import im.getsocial.sdk.core.component.ComponentIdentifier;
import im.getsocial.sdk.core.component.ComponentProvider;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.NativeComponentIdentifiers;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;

public class SuperPropertiesComponentProvider extends ComponentProvider<SuperProperties> {
    @Override
    public ComponentIdentifier getIdentifier() {
        return SharedComponentIdentifiers.SUPER_PROPERTIES;
    }

    @Override
    public SuperProperties provideComponent(ComponentResolver componentResolver) {
        Context appContext = componentResolver.getComponent(NativeComponentIdentifiers.APPLICATION_CONTEXT);
        // Resolves the same key that MetaDataReaderComponentProvider serves, making this component
        // depend on that one.
        MetaDataReader metaDataReader = componentResolver.getComponent(SharedComponentIdentifiers.META_DATA_READER);
        return new SuperPropertiesImpl(appContext, metaDataReader);
    }
}
