/*
 * Supplies the Fingerprint component under SharedComponentIdentifiers.FINGERPRINT by wrapping the
 * application Context in a FingerprintImpl. getIdentifier names the key this provider serves and
 * provideComponent builds the instance.
 */
package im.getsocial.sdk.core.component.componentprovider;

import android.content.Context;

import im.getsocial.sdk.core.Fingerprint;
import im.getsocial.sdk.core.FingerprintImpl;
import im.getsocial.sdk.core.component.ComponentIdentifier;
import im.getsocial.sdk.core.component.ComponentProvider;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.NativeComponentIdentifiers;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;

public class FingerprintComponentProvider extends ComponentProvider<Fingerprint> {

    @Override
    public ComponentIdentifier getIdentifier() {
        return SharedComponentIdentifiers.FINGERPRINT;
    }

    @Override
    public Fingerprint provideComponent(ComponentResolver componentResolver) {
        // The resolver must already be able to supply APPLICATION_CONTEXT, since construction
        // depends on it.
        Context appContext = componentResolver.getComponent(NativeComponentIdentifiers.APPLICATION_CONTEXT);
        return new FingerprintImpl(appContext);
    }
}
