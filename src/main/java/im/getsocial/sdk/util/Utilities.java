/*
 * URL-encodes strings and writes a bitmap as a JPEG into the app cache, returning a content URI
 * under the smart-invite authority.
 */
package im.getsocial.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.annotation.Nullable;

public class Utilities {
    private static final Log _log = GsLog.create(Utilities.class);

    private Utilities() {

    }

    /**
     * A null input gives an empty string. URLEncoder turns a space into "+" and leaves "-"
     * unchanged, so "-" is replaced afterwards; for example, "a-b c" becomes "a%2Db+c".
     */
    public static String urlEncode(@Nullable String string) {
        String encodedValue = "";
        if (string != null) {
            try {
                encodedValue = URLEncoder.encode(string, "UTF-8").replace("-", "%2D");
            } catch (UnsupportedEncodingException exception) {
                _log.error(exception);
            }
        }
        return encodedValue;
    }

    /**
     * Returns null when the image could not be written; otherwise the URI is parsed from the
     * content string built by saveAndGetImagePath.
     */
    @Nullable
    public static Uri getUriForBitmap(Context context, Bitmap bitmap) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String path = saveAndGetImagePath(context, bitmap);
        Uri uri;

        if (path == null) {
            _log.error("Could not save the image");
            uri = null;
        } else {
            uri = Uri.parse(path);
        }
        return uri;
    }

    /**
     * Writes to one fixed file name in the cache directory, so each call replaces the image from
     * the previous call; the old file is deleted first.
     */
    private static String saveAndGetImagePath(Context context, Bitmap bitmap) {

        File cacheDir = context.getCacheDir();
        File tempImageFile = new File(cacheDir, ImageContract.SMART_INVITE_IMAGE_NAME);
        if (tempImageFile.exists())
            tempImageFile.delete();

        try {
            tempImageFile.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(tempImageFile);
            // The JPEG is written at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            _log.warn("Could not save image to the cache directory. returning null");
            return null;
        }

        // The URI names the image by URI_SMART_INVITE_IMAGE, not by the name of the file on disk.
        return "content://" + ImageContract.getUriBase(context) + "/" + ImageContract.URI_SMART_INVITE_IMAGE;
    }
}
