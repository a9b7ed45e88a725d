package im.getsocial.sdk.imageupload;

import android.graphics.Bitmap;

import javax.annotation.Nullable;

/**
 * Wraps a bitmap of the app for upload; a null bitmap gives an upload without an image.
 */
public class BitmapUploadFactory {

  /**
   * Each call wraps the given bitmap in a new upload.
   */
  public BitmapUpload createBitmapUpload(@Nullable Bitmap bitmap) {
    return new NativeImageUploadImpl(bitmap);
  }
}
