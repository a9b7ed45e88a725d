package im.getsocial.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import im.getsocial.sdk.core.MetaDataKey;
import im.getsocial.sdk.core.MetaDataReader;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nullable;

/**
 * Facts about the app and the device. Times are in seconds, like the server time the session
 * keeps, so that they can be added to it.
 */
public final class SystemInformation {

    /**
     * Runtime of an app that declares none: the name of a THSdkRuntime constant.
     */
    private static final String DEFAULT_SDK_RUNTIME = "NATIVE";

    private SystemInformation() {

    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppPackage(Context context) {
        return context.getPackageName();
    }

    @Nullable
    public static String getAppVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // Null only when the package manager cannot find the app's own package.
        return packageInfo == null ? null : packageInfo.versionName;
    }

    @Nullable
    public static String getAppVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // The int version code as text, for example 42 gives "42"; null in the same case as the
        // version name.
        return packageInfo == null ? null : String.valueOf(packageInfo.versionCode);
    }

    public static String getOperatingSystemName() {
        return "Android";
    }

    public static String getOperatingSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getDeviceLanguageCode() {
        // The default locale's language at the time of the call, for example "en"; it is not
        // cached.
        return Locale.getDefault().getLanguage();
    }

    /**
     * Read from the meta-data im.getsocial.sdk.Runtime; an app that sets none runs natively.
     */
    public static String getSdkRuntime(MetaDataReader metaDataReader) {
        String sdkRuntime = metaDataReader.getString(MetaDataKey.SDK_RUNTIME);
        // Only a missing key falls back to the default; an empty value is returned unchanged.
        return sdkRuntime == null ? DEFAULT_SDK_RUNTIME : sdkRuntime;
    }

    @Nullable
    public static String getSdkRuntimeVersion(MetaDataReader metaDataReader) {
        return metaDataReader.getString(MetaDataKey.SDK_RUNTIME_VERSION);
    }

    @Nullable
    public static String getSdkWrapperVersion(MetaDataReader metaDataReader) {
        return metaDataReader.getString(MetaDataKey.SDK_WRAPPER_VERSION);
    }

    public static String getCarrier(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Empty, not null, when the device has no telephony service.
        return telephonyManager == null ? "" : telephonyManager.getNetworkOperatorName();
    }

    /**
     * The advertising id of Google Play services, reached by reflection; null when the app does not
     * ship them or the user limits ad tracking. The lookup blocks, so it must not run on the main
     * thread.
     */
    @Nullable
    public static String getDeviceIdfa(Context context) {
        try {
            // Looked up by name, so the class needs no compile-time dependency. When the class is
            // absent, forName throws and the catch returns null.
            Class<?> advertisingIdClient = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Object info = advertisingIdClient.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
            Method isLimitAdTrackingEnabled = info.getClass().getMethod("isLimitAdTrackingEnabled");
            if ((Boolean) isLimitAdTrackingEnabled.invoke(info)) {
                return null;
            }
            return (String) info.getClass().getMethod("getId").invoke(info);
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Seconds since the epoch.
     */
    public static long getCurrentTimestamp() {
        // Integer division truncates; for example 1,700,000,000,999 ms gives 1,700,000,000.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Seconds since the device booted, sleep included.
     */
    public static long getSystemUpTime() {
        // Truncated like the timestamp; for example 90,999 ms gives 90, so adding it to a server
        // time stays in seconds.
        return SystemClock.elapsedRealtime() / 1000;
    }

    public static int getScreenHeight(Context context) {
        // Pixels for the current configuration; the height and width swap when the device rotates.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @Nullable
    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 is enough, because versionName and versionCode need no extra data.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException exception) {
            return null;
        }
    }
}
