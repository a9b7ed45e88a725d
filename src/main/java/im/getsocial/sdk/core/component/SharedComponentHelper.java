/*
 * Registers four providers that need no platform: two inline ones for the session repo holder and
 * the analytics queue, and two provider classes. A second call registers them again, which drops
 * any components they had built, so the next request builds fresh ones.
 */
package im.getsocial.sdk.core.component;

import im.getsocial.sdk.analytics.queue.AnalyticsQueueComponent;
import im.getsocial.sdk.analytics.queue.AnalyticsQueueComponentImpl;
import im.getsocial.sdk.core.component.componentprovider.CommunicationLayerComponentProvider;
import im.getsocial.sdk.core.component.componentprovider.HadesConfigurationProvider;
import im.getsocial.sdk.core.thrifty.sessionholder.CoreSessionRepoHolder;

/**
 * Registers the providers of the components that need no platform; they ask for the native
 * components only when they are built, so they can be registered before any Context exists.
 */
public final class SharedComponentHelper {

    private SharedComponentHelper() {
        // empty
    }

    /**
     * There is no already-registered check here, so each call replaces these four providers.
     */
    public static void registerSharedComponentProviders(ComponentResolver componentResolver) {
        componentResolver.registerComponentProvider(new ComponentProvider<CoreSessionRepoHolder>() {
            @Override
            public ComponentIdentifier getIdentifier() {
                return SharedComponentIdentifiers.CORE_SESSION_REPO_HOLDER;
            }

            @Override
            public CoreSessionRepoHolder provideComponent(ComponentResolver componentResolver) {
                // The resolver received here is the one building the holder, since getComponent
                // passes itself; the holder is built once and then shared.
                return new CoreSessionRepoHolder(componentResolver);
            }
        });
        componentResolver.registerComponentProvider(new HadesConfigurationProvider());
        componentResolver.registerComponentProvider(new CommunicationLayerComponentProvider());
        componentResolver.registerComponentProvider(new ComponentProvider<AnalyticsQueueComponent>() {
            @Override
            public ComponentIdentifier getIdentifier() {
                return SharedComponentIdentifiers.ANALYTICS_QUEUE;
            }

            @Override
            public AnalyticsQueueComponent provideComponent(ComponentResolver componentResolver) {
                // The queue also gets the building resolver and stays one shared instance until
                // this provider is registered again.
                return new AnalyticsQueueComponentImpl(componentResolver);
            }
        });
    }
}
