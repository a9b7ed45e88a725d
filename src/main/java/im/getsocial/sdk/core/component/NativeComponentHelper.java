/*
 * Registers the providers of the Android-backed components with a resolver, at most once per
 * resolver. Three are inline: one hands back a fixed application context, one builds a bitmap
 * upload factory, and one builds a scheduler that runs work on the main thread; six more come from
 * provider classes. Registering only stores a provider, so nothing is built here; each component
 * is built when the resolver first asks for it.
 */
package im.getsocial.sdk.core.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import im.getsocial.airx.Scheduler;
import im.getsocial.sdk.core.component.componentprovider.FingerprintComponentProvider;
import im.getsocial.sdk.core.component.componentprovider.InternetConnectivityComponentProvider;
import im.getsocial.sdk.core.component.componentprovider.LocalFileComponentProvider;
import im.getsocial.sdk.core.component.componentprovider.LocalStorageComponentProvider;
import im.getsocial.sdk.core.component.componentprovider.MetaDataReaderComponentProvider;
import im.getsocial.sdk.core.component.componentprovider.SuperPropertiesComponentProvider;
import im.getsocial.sdk.imageupload.BitmapUploadFactory;

/**
 * Registers the providers of the components that need Android.
 */
public final class NativeComponentHelper {

    private NativeComponentHelper() {
        // empty
    }

    /**
     * Called on every activity resume: once the application context is registered it returns at
     * once, so the components already built (local storage, meta-data reader, ...) are kept.
     */
    public static synchronized void registerNativeComponentProviders(Context context, ComponentResolver componentResolver) {
        // The context provider is registered first and serves as the marker; the class-wide lock
        // of this static synchronized method keeps two concurrent callers from both passing this
        // check.
        if (componentResolver.isComponentProviderRegistered(NativeComponentIdentifiers.APPLICATION_CONTEXT)) {
            return;
        }
        // Taking the application context rather than the one passed in keeps an activity from
        // being held for the life of the resolver.
        final Context applicationContext = context.getApplicationContext();
        componentResolver.registerComponentProvider(new ComponentProvider<Context>() {
            @Override
            public ComponentIdentifier getIdentifier() {
                return NativeComponentIdentifiers.APPLICATION_CONTEXT;
            }

            @Override
            public Context provideComponent(ComponentResolver componentResolver) {
                return applicationContext;
            }
        });
        componentResolver.registerComponentProvider(new ComponentProvider<BitmapUploadFactory>() {
            @Override
            public ComponentIdentifier getIdentifier() {
                return NativeComponentIdentifiers.NATIVE_IMAGE_UPLOAD_FACTORY;
            }

            @Override
            public BitmapUploadFactory provideComponent(ComponentResolver componentResolver) {
                return new BitmapUploadFactory();
            }
        });
        componentResolver.registerComponentProvider(new ComponentProvider<Scheduler>() {
            @Override
            public ComponentIdentifier getIdentifier() {
                return SharedComponentIdentifiers.FOREGROUND_SCHEDULER;
            }

            @Override
            public Scheduler provideComponent(ComponentResolver componentResolver) {
                // The handler is made only when the scheduler is first requested, and it is bound
                // to the main looper whatever thread builds it.
                final Handler mainHandler = new Handler(Looper.getMainLooper());
                return new Scheduler() {
                    @Override
                    public void schedule(Runnable runnable) {
                        // post always queues the runnable, so it runs later on the main thread
                        // even when schedule is called from that thread.
                        mainHandler.post(runnable);
                    }
                };
            }
        });
        componentResolver.registerComponentProvider(new LocalStorageComponentProvider());
        componentResolver.registerComponentProvider(new MetaDataReaderComponentProvider());
        componentResolver.registerComponentProvider(new FingerprintComponentProvider());
        componentResolver.registerComponentProvider(new InternetConnectivityComponentProvider());
        componentResolver.registerComponentProvider(new LocalFileComponentProvider());
        componentResolver.registerComponentProvider(new SuperPropertiesComponentProvider());
    }
}
