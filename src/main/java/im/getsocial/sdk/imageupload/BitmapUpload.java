/*
 * Holds an optional bitmap for image uploads; hasImage reports whether one was given, and
 * subclasses read _image directly.
 */
package im.getsocial.sdk.imageupload;

import android.graphics.Bitmap;

import im.getsocial.sdk.imageupload.internal.NativeImageUpload;

import javax.annotation.Nullable;

public abstract class BitmapUpload implements NativeImageUpload {

  @Nullable
  final Bitmap _image;

  BitmapUpload(@Nullable Bitmap image) {
    _image = image;
  }

  @Override
  public boolean hasImage() {
    return _image != null;
  }

}
