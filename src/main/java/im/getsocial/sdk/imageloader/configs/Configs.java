package im.getsocial.sdk.imageloader.configs;

import im.getsocial.sdk.imageloader.cache.Cache;
import im.getsocial.sdk.imageloader.executor.CallbackExecutor;
import im.getsocial.sdk.imageloader.url.UrlBitmapLoader;

/**
 * The parts ImageLoader works with: how a URL is loaded, where bitmaps are cached and where
 * callbacks run. Built by ConfigsBuilder.
 */
public class Configs {

  private final UrlBitmapLoader _urlLoader;
  private final Cache _cache;
  private final CallbackExecutor _executor;

  /**
   * Package-private, so only code in this package, such as ConfigsBuilder, creates one. The parts
   * cannot change after that.
   */
  Configs(UrlBitmapLoader urlLoader, Cache cache, CallbackExecutor executor) {
    _urlLoader = urlLoader;
    _cache = cache;
    _executor = executor;
  }

  public UrlBitmapLoader getUrlLoader() {
    return _urlLoader;
  }

  /**
   * May be null, which turns caching off.
   */
  public Cache getCache() {
    return _cache;
  }

  /**
   * Where ImageLoader's callbacks and its delayed loads run.
   */
  public CallbackExecutor getExecutor() {
    return _executor;
  }
}
