package im.getsocial.sdk.imageupload;

import android.graphics.Bitmap;

import javax.annotation.Nullable;

/**
 * Wraps a bitmap in the native image upload; a null bitmap gives an upload without an image.
 */
public class BitmapUploadFactory {

  public BitmapUpload createBitmapUpload(@Nullable Bitmap image) {
    return new NativeImageUploadImpl(image);
  }
}
