package im.getsocial.sdk.imageloader.url;

import android.graphics.Bitmap;

import im.getsocial.sdk.Callback;

/**
 * Loads the bitmap at a URL; the callback may be called on any thread.
 */
public interface UrlBitmapLoader {
  /**
   * The callback may run off the main thread, so views must not be touched in it directly.
   */
  void load(String url, Callback<Bitmap> callback);
}
