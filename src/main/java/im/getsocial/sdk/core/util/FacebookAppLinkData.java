/*
 * Reads a deferred app link through the Facebook SDK by reflection, so this code compiles without
 * that SDK. fetchDeferredAppLinkData builds a dynamic proxy for AppLinkData.CompletionHandler and
 * passes it, with the application context, to AppLinkData.fetchDeferredAppLinkData. When the proxy
 * is called back with a non-null argument, it extracts a token with parseBundleToken and forwards
 * it to the caller's handler. Reflection failures are logged, not thrown.
 */
package im.getsocial.sdk.core.util;

import android.content.Context;

import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAppLinkData {

    private static final Log _log = GsLog.create(FacebookAppLinkData.class);

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(@Nullable String bundleToken);
    }

    public static void fetchDeferredAppLinkData(Context context, final CompletionHandler completionHandler) {
        try {
            Class<?> completionHandlerClass =  Class.forName("com.facebook.applinks.AppLinkData$CompletionHandler");

            // The proxy answers every call the same way: it ignores which method was invoked and
            // returns null. When the argument is null, the caller's handler is never called.
            final Object completionHandlerNewInstance = Proxy.newProxyInstance(completionHandlerClass.getClassLoader(), new Class<?>[]{completionHandlerClass}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    if (completionHandler != null && args.length == 1 && args[0] != null) {
                        String bundleToken = parseBundleToken(args[0]);
                        completionHandler.onDeferredAppLinkDataFetched(bundleToken);
                    }
                    return null;
                }
            });

            Class<?> appLinkDataClass = Class.forName("com.facebook.applinks.AppLinkData");
            Method fetchDeferredAppLinkDataMethod = appLinkDataClass.getMethod("fetchDeferredAppLinkData", Context.class, completionHandlerClass);
            // The method is static, so the receiver is null. The application context is passed in
            // place of the given context.
            fetchDeferredAppLinkDataMethod.invoke(null, context.getApplicationContext(), completionHandlerNewInstance);

        } catch (InvocationTargetException e) {
            _log.error(e);
        } catch (IllegalAccessException e) {
            _log.error(e);
        } catch (ClassNotFoundException e) {
            _log.warn("Failed to find class com.facebook.applinks.AppLinkData, make sure you're using Facebook SDK 4.x");
        } catch (NoSuchMethodException e) {
            _log.error(e);
        }
    }

    @Nullable
    private static String parseBundleToken(Object appLinkData) {
        String bundleToken = null;
        try {
            Class<?> appLinkDataClass = Class.forName("com.facebook.applinks.AppLinkData");
            // The field is read directly because it is not public; setAccessible lifts that check.
            Field argumentsField = appLinkDataClass.getDeclaredField("arguments");
            argumentsField.setAccessible(true);
            JSONObject arguments = (JSONObject) argumentsField.get(appLinkData);
            String nativeUri = arguments.getString("com.facebook.platform.APPLINK_NATIVE_URL");

            // The token is everything after the first '=', so "x?t=abc" gives "abc". With no '=',
            // indexOf returns -1 and the whole URI is returned.
            int bundleTokenIndex = nativeUri.indexOf("=");
            bundleToken = nativeUri.substring(bundleTokenIndex + 1, nativeUri.length());
        } catch (ClassNotFoundException
                | JSONException
                | IllegalAccessException
                | NoSuchFieldException e) {
            _log.error(e);
        }
        return bundleToken;
    }
}
