package im.getsocial.sdk.generated;

/**
 * Build configuration values.
 */
public final class GetSocialBuildConfig {
    /**
     * SDK version.
     */
    public static final String SDK_VERSION = "6.2.0";

    /**
     * Hades configuration id.
     */
    public static final int HADES_CONFIGURATION = 0;

    /**
     * Debug mode.
     */
    public static final boolean DEBUG_MODE = false;
}
