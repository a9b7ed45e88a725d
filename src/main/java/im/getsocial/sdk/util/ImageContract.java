/*
 * Names the temporary smart-invite image and builds the provider authority from the app's package
 * name.
 */
package im.getsocial.sdk.util;

import android.content.Context;

public final class ImageContract {

    private static final String URI_BASE = ".smartinvite.images.provider";
    public static final String URI_SMART_INVITE_IMAGE = "smart-invite.jpg";

    public static final String SMART_INVITE_IMAGE_NAME = "getsocial-smartinvite-tempimage.jpg";

    /**
     * For package name "com.example.app", this returns
     * "com.example.app.smartinvite.images.provider".
     */
    public static String getUriBase(Context context) {
        return context.getPackageName() + URI_BASE;
    }
}
