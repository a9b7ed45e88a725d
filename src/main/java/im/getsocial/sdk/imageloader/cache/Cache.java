package im.getsocial.sdk.imageloader.cache;

import android.graphics.Bitmap;

/**
 * Loaded bitmaps keyed by their URL.
 */
public interface Cache {

  /**
   * Drops every bitmap.
   */
  void release();

  boolean contains(String url);

  Bitmap get(String url);

  /**
   * Stores result under url; contains and get look it up by the same string.
   */
  void put(String url, Bitmap result);
}
