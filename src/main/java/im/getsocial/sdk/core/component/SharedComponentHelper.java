package im.getsocial.sdk.core.component;

/**
 * Registers the providers of the components that need no platform; they ask for the native
 * components only when they are built, so they can be registered before any Context exists.
 */
public final class SharedComponentHelper {

    private SharedComponentHelper() {
        // empty
    }

    public static void registerSharedComponentProviders(ComponentResolver componentResolver) {
    }
}
