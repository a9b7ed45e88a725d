package im.getsocial.sdk.imageloader;

import android.graphics.Bitmap;

/**
 * Turns a loaded bitmap into the one that is shown.
 */
public interface Transformation {
  /**
   * Gets the bitmap as loaded and returns the one to show instead.
   */
  Bitmap transform(Bitmap source);
}
