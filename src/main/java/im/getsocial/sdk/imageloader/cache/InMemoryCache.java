/*
 * Keeps bitmaps by URL in an LRU cache limited to one eighth of the runtime's maximum heap,
 * measured in kilobytes.
 */
package im.getsocial.sdk.imageloader.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class InMemoryCache implements Cache {

  private LruCache<String, Bitmap> _memoryCache;

  public InMemoryCache() {
    // Converted to kilobytes to match sizeOf; for example, a 256 MB heap gives 262144 KB and a
    // cache of 32768 KB.
    final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024f);

    final int cacheSize = maxMemory / 8;

    _memoryCache = new LruCache<String, Bitmap>(cacheSize) {
      @Override
      protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
      }
    };
  }

  @Override
  public void release() {
    _memoryCache.evictAll();
  }

  @Override
  public boolean contains(String url) {
    return _memoryCache.get(url) != null;
  }

  @Override
  public Bitmap get(String url) {
    return _memoryCache.get(url);
  }

  @Override
  public void put(String url, Bitmap result) {
    _memoryCache.put(url, result);
  }
}
