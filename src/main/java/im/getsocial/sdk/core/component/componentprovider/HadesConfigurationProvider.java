/*
 * Picks the endpoint in two steps and joins them in provideComponent. getCurrentType turns an id
 * into a Type, and getConfigurations maps each Type to a HadesConfiguration. provideComponent
 * looks the chosen type up in that map. Both steps run again on every call, so a newly stored id
 * takes effect the next time the component is provided.
 */
package im.getsocial.sdk.core.component.componentprovider;

import im.getsocial.sdk.core.LocalStorage;
import im.getsocial.sdk.core.LocalStorageKey;
import im.getsocial.sdk.core.MetaDataKey;
import im.getsocial.sdk.core.MetaDataReader;
import im.getsocial.sdk.core.component.ComponentIdentifier;
import im.getsocial.sdk.core.component.ComponentProvider;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.thrifty.HadesConfiguration;
import im.getsocial.sdk.generated.GetSocialBuildConfig;

import java.util.EnumMap;
import java.util.Map;

/**
 * Provides the Hades endpoint of the current configuration type: the one stored in local storage,
 * else GetSocialBuildConfig.HADES_CONFIGURATION. The endpoint itself comes from the app's manifest
 * meta-data.
 */
public class HadesConfigurationProvider extends ComponentProvider<HadesConfiguration> {

    /**
     * The backend configurations an app can be pointed at; the id is what is stored.
     */
    public enum Type {
        /**
         * The only type, so 0 is the only id that findById recognises.
         */
        PRODUCTION(0);

        public final int id;

        Type(int id) {
            this.id = id;
        }

        /**
         * Linear search over values(); an id with no matching type, say 5, returns null.
         */
        private static Type findById(int id) {
            for (Type type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return null;
        }
    }

    public static Map<Type, HadesConfiguration> getConfigurations(ComponentResolver componentResolver) {
        MetaDataReader metaDataReader = componentResolver.getComponent(SharedComponentIdentifiers.META_DATA_READER);
        Map<Type, HadesConfiguration> configurations = new EnumMap<>(Type.class);
        // A fresh map is built on each call. The port defaults to 443 and the secure flag to true
        // when the meta-data lacks them; the host has no default.
        configurations.put(Type.PRODUCTION, new HadesConfiguration(
                metaDataReader.getString(MetaDataKey.HADES_HOST),
                metaDataReader.getInt(MetaDataKey.HADES_PORT, 443),
                metaDataReader.getBoolean(MetaDataKey.HADES_SECURE, true)));
        return configurations;
    }

    public static Type getCurrentType(ComponentResolver componentResolver) {
        LocalStorage localStorage = componentResolver.getComponent(SharedComponentIdentifiers.LOCAL_STORAGE);
        int id = localStorage.contains(LocalStorageKey.HADES_CONFIGURATION)
                ? localStorage.getInteger(LocalStorageKey.HADES_CONFIGURATION)
                : GetSocialBuildConfig.HADES_CONFIGURATION;
        return Type.findById(id);
    }

    @Override
    public ComponentIdentifier getIdentifier() {
        return SharedComponentIdentifiers.HADES_CONFIGURATION;
    }

    @Override
    public HadesConfiguration provideComponent(ComponentResolver componentResolver) {
        // With id 0 this is the PRODUCTION entry. If no type matches the id, the EnumMap's
        // get(null) returns null, so the provided component is null.
        return getConfigurations(componentResolver).get(getCurrentType(componentResolver));
    }
}
