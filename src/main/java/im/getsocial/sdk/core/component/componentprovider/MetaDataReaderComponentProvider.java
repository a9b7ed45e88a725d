/*
 * Supplies the component under SharedComponentIdentifiers.META_DATA_READER, built as a
 * MetaDataReaderImpl from the application Context. The declared type is the concrete class, though
 * consumers such as the super-properties provider resolve it as MetaDataReader.
 */
package im.getsocial.sdk.core.component.componentprovider;

import android.content.Context;

import im.getsocial.sdk.core.MetaDataReaderImpl;
import im.getsocial.sdk.core.component.ComponentIdentifier;
import im.getsocial.sdk.core.component.ComponentProvider;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.NativeComponentIdentifiers;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;

public class MetaDataReaderComponentProvider extends ComponentProvider<MetaDataReaderImpl> {
    @Override
    public ComponentIdentifier getIdentifier() {
        return SharedComponentIdentifiers.META_DATA_READER;
    }

    @Override
    public MetaDataReaderImpl provideComponent(ComponentResolver componentResolver) {
        // Needs APPLICATION_CONTEXT to be resolvable before this provider is asked for its
        // component.
        Context context = componentResolver.getComponent(NativeComponentIdentifiers.APPLICATION_CONTEXT);
        return new MetaDataReaderImpl(context);
    }
}
