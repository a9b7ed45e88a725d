package im.getsocial.sdk.imageloader;

import android.graphics.Bitmap;

/**
 * Scales a bitmap to a fixed size, filtered, without keeping its aspect ratio.
 */
public class ResizeTransformation implements Transformation {

  private final int _width;
  private final int _height;

  public ResizeTransformation(int width, int height) {
    _width = width;
    _height = height;
  }

  public int getWidth() {
    return _width;
  }

  public int getHeight() {
    return _height;
  }

  @Override
  public Bitmap transform(Bitmap source) {
    // Width and height must be above zero, else createScaledBitmap throws. The source is not
    // recycled here, so the caller still owns it.
    return Bitmap.createScaledBitmap(source, _width, _height, true);
  }
}
