/*
 * Collects the URL loader, cache and callback executor for an image loader configuration, starting
 * from InMemoryCache, HttpUrlBitmapLoader and MainThreadExecutor. Each with method replaces one of
 * them, and build passes all three into a Configs.
 */
package im.getsocial.sdk.imageloader.configs;

import im.getsocial.sdk.imageloader.cache.Cache;
import im.getsocial.sdk.imageloader.cache.InMemoryCache;
import im.getsocial.sdk.imageloader.executor.CallbackExecutor;
import im.getsocial.sdk.imageloader.executor.MainThreadExecutor;
import im.getsocial.sdk.imageloader.url.HttpUrlBitmapLoader;
import im.getsocial.sdk.imageloader.url.UrlBitmapLoader;

public class ConfigsBuilder {

  private Cache _cache = new InMemoryCache();
  private UrlBitmapLoader _urlBitmapLoader = new HttpUrlBitmapLoader();
  private CallbackExecutor _callbackExecutor = new MainThreadExecutor();

  /**
   * The constructor is package-private, so only code in this package can create a builder.
   */
  ConfigsBuilder() {

  }

  public ConfigsBuilder withCache(Cache cache) {
    _cache = cache;
    return this;
  }

  public ConfigsBuilder withUrlBitmapLoader(UrlBitmapLoader urlBitmapLoader) {
    _urlBitmapLoader = urlBitmapLoader;
    return this;
  }

  public ConfigsBuilder withExecutor(CallbackExecutor executor) {
    _callbackExecutor = executor;
    return this;
  }

  public Configs build() {
    return new Configs(_urlBitmapLoader, _cache, _callbackExecutor);
  }
}
