package im.getsocial.sdk.core.component;

import im.getsocial.airx.Scheduler;
import im.getsocial.sdk.analytics.queue.AnalyticsQueueComponent;
import im.getsocial.sdk.core.Fingerprint;
import im.getsocial.sdk.core.LocalFileProvider;
import im.getsocial.sdk.core.LocalStorage;
import im.getsocial.sdk.core.MetaDataReader;
import im.getsocial.sdk.core.SuperProperties;
import im.getsocial.sdk.core.network.InternetConnectivity;
import im.getsocial.sdk.core.thrifty.HadesConfiguration;
import im.getsocial.sdk.core.thrifty.sessionholder.CoreSessionRepoHolder;

/**
 * Identifiers of the components that code of every platform uses; each platform registers its own
 * providers for them.
 */
public class SharedComponentIdentifiers {

    public static final ComponentIdentifier<AnalyticsQueueComponent> ANALYTICS_QUEUE = new ComponentIdentifier<AnalyticsQueueComponent>() {
        @Override
        public Class getComponentClass() {
            return AnalyticsQueueComponent.class;
        }
    };

    public static final ComponentIdentifier<CoreSessionRepoHolder> CORE_SESSION_REPO_HOLDER = new ComponentIdentifier<CoreSessionRepoHolder>() {
        @Override
        public Class getComponentClass() {
            return CoreSessionRepoHolder.class;
        }
    };

    public static final ComponentIdentifier<Fingerprint> FINGERPRINT = new ComponentIdentifier<Fingerprint>() {
        @Override
        public Class getComponentClass() {
            return Fingerprint.class;
        }
    };

    /**
     * Runs work on the thread the app's callbacks are called on.
     */
    public static final ComponentIdentifier<Scheduler> FOREGROUND_SCHEDULER = new ComponentIdentifier<Scheduler>() {
        @Override
        public Class getComponentClass() {
            return Scheduler.class;
        }
    };

    /**
     * The Hades endpoint the communication layer talks to.
     */
    public static final ComponentIdentifier<HadesConfiguration> HADES_CONFIGURATION = new ComponentIdentifier<HadesConfiguration>() {
        @Override
        public Class getComponentClass() {
            return HadesConfiguration.class;
        }
    };

    public static final ComponentIdentifier<InternetConnectivity> INTERNET_CONNECTIVITY = new ComponentIdentifier<InternetConnectivity>() {
        @Override
        public Class getComponentClass() {
            return InternetConnectivity.class;
        }
    };

    public static final ComponentIdentifier<LocalFileProvider> LOCAL_FILE_PROVIDER = new ComponentIdentifier<LocalFileProvider>() {
        @Override
        public Class getComponentClass() {
            return LocalFileProvider.class;
        }
    };

    public static final ComponentIdentifier<LocalStorage> LOCAL_STORAGE = new ComponentIdentifier<LocalStorage>() {
        @Override
        public Class getComponentClass() {
            return LocalStorage.class;
        }
    };

    public static final ComponentIdentifier<MetaDataReader> META_DATA_READER = new ComponentIdentifier<MetaDataReader>() {
        @Override
        public Class getComponentClass() {
            return MetaDataReader.class;
        }
    };

    public static final ComponentIdentifier<SuperProperties> SUPER_PROPERTIES = new ComponentIdentifier<SuperProperties>() {
        @Override
        public Class getComponentClass() {
            return SuperProperties.class;
        }
    };
}
