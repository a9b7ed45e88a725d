/*
 * Supplies the InternetConnectivity component under
 * SharedComponentIdentifiers.INTERNET_CONNECTIVITY, built as an InternetConnectivityImpl from the
 * application Context. getIdentifier gives the key, provideComponent creates the object.
 */
package im.getsocial.sdk.core.component.componentprovider;

import android.content.Context;

import im.getsocial.sdk.core.component.ComponentIdentifier;
import im.getsocial.sdk.core.component.ComponentProvider;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.NativeComponentIdentifiers;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.network.InternetConnectivity;
import im.getsocial.sdk.core.network.InternetConnectivityImpl;

public class InternetConnectivityComponentProvider extends ComponentProvider<InternetConnectivity> {
    @Override
    public ComponentIdentifier getIdentifier() {
        return SharedComponentIdentifiers.INTERNET_CONNECTIVITY;
    }

    @Override
    public InternetConnectivity provideComponent(ComponentResolver componentResolver) {
        // Looks up the Context through the resolver, so APPLICATION_CONTEXT must be available
        // before this provider is asked for its component.
        Context context = componentResolver.getComponent(NativeComponentIdentifiers.APPLICATION_CONTEXT);
        return new InternetConnectivityImpl(context);
    }
}
