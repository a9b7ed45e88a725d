package im.getsocial.sdk.util;

import android.content.Context;

import im.getsocial.sdk.core.MetaDataKey;
import im.getsocial.sdk.core.MetaDataReaderImpl;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.core.log.LogHelper;
import im.getsocial.sdk.generated.GetSocialBuildConfig;

/**
 * Static helpers only; the private constructor keeps it from being instantiated.
 */
public final class DebugModeHelper {

    private DebugModeHelper() {

    }

    /**
     * Turns on debug logs when the manifest meta-data im.getsocial.sdk.DebugMode is true. It reads
     * the meta-data itself, since it runs before the components are registered.
     */
    public static void setDebugMode(Context context) {
        // The build's DEBUG_MODE is the default when the key is absent. A false value never lowers
        // a level set elsewhere.
        if (new MetaDataReaderImpl(context).getBoolean(MetaDataKey.DEBUG_MODE, GetSocialBuildConfig.DEBUG_MODE)) {
            LogHelper.setLogLevel(Log.Level.DEBUG);
        }
    }
}
