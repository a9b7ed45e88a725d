package im.getsocial.sdk.core;

/**
 * Traits of the device, sent when an install is tracked.
 */
public interface Fingerprint {

    int getScreenHeight();

    int getScreenWidth();

    float getDensity();

    String getOperatingSystemName();

    String getOperatingSystemVersion();

    String getDeviceBrand();

    String getDeviceModel();
}
