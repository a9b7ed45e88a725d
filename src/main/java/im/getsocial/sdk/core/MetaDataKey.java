/*
 * String keys for metadata settings: app id, auto push registration, debug mode, Hades host, port
 * and secure flag, notification icon, and SDK runtime, runtime version and wrapper version. Each
 * value is a fully qualified dotted name, so lookups must use the exact string.
 */
package im.getsocial.sdk.core;

public class MetaDataKey {
    public static final String APP_ID = "im.getsocial.sdk.AppId";
    public static final String AUTO_REGISTER_FOR_PUSH = "im.getsocial.sdk.AutoRegisterForPush";
    public static final String DEBUG_MODE = "im.getsocial.sdk.DebugMode";
    public static final String HADES_HOST = "im.getsocial.sdk.HadesHost";
    public static final String HADES_PORT = "im.getsocial.sdk.HadesPort";
    public static final String HADES_SECURE = "im.getsocial.sdk.HadesSecure";
    public static final String NOTIFICATION_ICON = "im.getsocial.sdk.NotificationIcon";
    public static final String SDK_RUNTIME = "im.getsocial.sdk.Runtime";
    public static final String SDK_RUNTIME_VERSION = "im.getsocial.sdk.RuntimeVersion";
    public static final String SDK_WRAPPER_VERSION = "im.getsocial.sdk.WrapperVersion";

}
