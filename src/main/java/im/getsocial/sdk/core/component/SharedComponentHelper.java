package im.getsocial.sdk.core.component;

import im.getsocial.sdk.analytics.queue.AnalyticsQueueComponent;
import im.getsocial.sdk.analytics.queue.AnalyticsQueueComponentImpl;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.componentprovider.HadesConfigurationProvider;
import im.getsocial.sdk.core.thrifty.ThriftyCommunicationLayer;
import im.getsocial.sdk.core.thrifty.ThriftyCommunicatorImpl;
import im.getsocial.sdk.core.thrifty.sessionholder.CoreSessionRepoHolder;

/**
 * Registers the providers of the components that need no platform; they ask for the native
 * components only when they are built, so they can be registered before any Context exists.
 */
public final class SharedComponentHelper {

    private SharedComponentHelper() {
        // empty
    }

    public static void registerSharedComponentProviders(ComponentResolver componentResolver) {
        componentResolver.registerComponentProvider(new ComponentProvider<CoreSessionRepoHolder>() {
            @Override
            public ComponentIdentifier getIdentifier() {
                return SharedComponentIdentifiers.CORE_SESSION_REPO_HOLDER;
            }

            @Override
            public CoreSessionRepoHolder provideComponent(ComponentResolver componentResolver) {
                return new CoreSessionRepoHolder(componentResolver);
            }
        });
        componentResolver.registerComponentProvider(new HadesConfigurationProvider());
        registerCommunicationLayerProvider(componentResolver);
        componentResolver.registerComponentProvider(new ComponentProvider<AnalyticsQueueComponent>() {
            @Override
            public ComponentIdentifier getIdentifier() {
                return SharedComponentIdentifiers.ANALYTICS_QUEUE;
            }

            @Override
            public AnalyticsQueueComponent provideComponent(ComponentResolver componentResolver) {
                return new AnalyticsQueueComponentImpl(componentResolver);
            }
        });
    }

    /**
     * Registering again drops the built communication layer, so the next one talks to the current
     * Hades configuration.
     */
    public static void registerCommunicationLayerProvider(ComponentResolver componentResolver) {
        componentResolver.registerComponentProvider(new ComponentProvider<CommunicationLayer>() {
            @Override
            public ComponentIdentifier getIdentifier() {
                return SharedComponentIdentifiers.COMMUNICATION_LAYER;
            }

            @Override
            public CommunicationLayer provideComponent(ComponentResolver componentResolver) {
                return new ThriftyCommunicationLayer(new ThriftyCommunicatorImpl(
                        componentResolver.getComponent(SharedComponentIdentifiers.INTERNET_CONNECTIVITY),
                        componentResolver.getComponent(SharedComponentIdentifiers.HADES_CONFIGURATION),
                        componentResolver.getComponent(SharedComponentIdentifiers.CORE_SESSION_REPO_HOLDER)));
            }
        });
    }
}
