package im.getsocial.sdk.core.component.componentprovider;

import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentIdentifier;
import im.getsocial.sdk.core.component.ComponentProvider;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.thrifty.ThriftyCommunicationLayer;
import im.getsocial.sdk.core.thrifty.ThriftyCommunicatorImpl;

/**
 * Provides the communication layer that talks to the Hades endpoint of the current configuration.
 * Registering it again, after the configuration changed, makes the next request build a new one.
 */
public class CommunicationLayerComponentProvider extends ComponentProvider<CommunicationLayer> {

    @Override
    public ComponentIdentifier getIdentifier() {
        return SharedComponentIdentifiers.COMMUNICATION_LAYER;
    }

    @Override
    public CommunicationLayer provideComponent(ComponentResolver componentResolver) {
        // All three dependencies are resolved when the layer is built, so the layer keeps the
        // Hades configuration that was current then. A later change only takes effect in a newly
        // built layer.
        return new ThriftyCommunicationLayer(new ThriftyCommunicatorImpl(
                componentResolver.getComponent(SharedComponentIdentifiers.INTERNET_CONNECTIVITY),
                componentResolver.getComponent(SharedComponentIdentifiers.HADES_CONFIGURATION),
                componentResolver.getComponent(SharedComponentIdentifiers.CORE_SESSION_REPO_HOLDER)));
    }
}
