/*
 * Detects the platform once, at class load, from the os.name and java.runtime.name system
 * properties. An Android runtime name takes precedence. Otherwise the OS name is tested for
 * windows, iphone and mac in that order, and anything else gives UNKNOWN.
 */
package im.getsocial.sdk.core.util;

/**
 * Utility class, contains useful constants related to platform.
 *
 */
public final class PlatformUtil {

    public static final Platform RESOLVED_PLATFORM = resolvePlatform();

    private static Platform resolvePlatform() {
        String osName = System.getProperty("os.name");
        String runtimeName = System.getProperty("java.runtime.name");

        osName = TextUtils.toLowerCaseIfNotNull(osName);
        runtimeName = TextUtils.toLowerCaseIfNotNull(runtimeName);

        if (runtimeName != null && runtimeName.contains("android")) {
            return Platform.ANDROID;
        }

        if (osName != null) {
            if (osName.contains("windows")) {
                return Platform.WINDOWS;
            } else if (osName.contains("iphone")) {
                return Platform.IOS;
            } else if (osName.contains("mac")) {
                return Platform.MACOS;
            }
        }

        return Platform.UNKNOWN;
    }

    public enum Platform {
        UNKNOWN(-1), ANDROID(1), IOS(2), MACOS(-1), WINDOWS(-1);

        private int _platformId;

        private Platform(int platformId) {
            _platformId = platformId;
        }

        public int getPlatformId() {
            return _platformId;
        }
    }
}
