/*
 * Contract for descriptive properties about the app, operating system, SDK, time and device. Only
 * getDeviceIdfa and getDeviceIdfv are marked nullable, so callers must handle an absent value for
 * those two.
 */
package im.getsocial.sdk.core;

import javax.annotation.Nullable;

public interface SuperProperties {

    String getAppName();

    String getAppPackageName();

    OperationSystem getOperatingSystemName();

    String getOperatingSystemVersion();

    String getAppVersionName();

    String getAppVersionCode();

    String getSdkVersion();

    String getSdkRuntime();

    String getSdkRuntimeVersion();

    String getSdkWrapperVersion();

    String getSdkLanguage();

    String getTimeZone();

    long getCurrentTimestamp();

    String getLocalTime();

    long getSystemUpTime();

    String getDeviceLanguageCode();

    String getCarrier();

    String getManufacturer();

    String getModel();

    @Nullable
    String getDeviceIdfa();

    @Nullable
    String getDeviceIdfv();

}
