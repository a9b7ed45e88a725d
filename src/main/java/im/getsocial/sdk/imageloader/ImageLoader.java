/*
 * Loads a bitmap from a URL, either from the shared cache or through the configured URL loader,
 * optionally resizes it, applies the added transformations in turn and hands the result to a
 * callback through the configured executor. The image-view path records which URL each view should
 * show in a static map keyed by the view's hash code. It then waits 300 ms, loads through the
 * callback path and shows the bitmap with the animator only if the view still maps to the same
 * URL. The static loader, cache and executor are shared by every instance and can be replaced by
 * setConfigurations.
 */
package im.getsocial.sdk.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.widget.ImageView;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.core.exception.GetSocialExceptionAdapter;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.imageloader.anim.Animator;
import im.getsocial.sdk.imageloader.anim.FadeInOutAnimator;
import im.getsocial.sdk.imageloader.cache.Cache;
import im.getsocial.sdk.imageloader.cache.InMemoryCache;
import im.getsocial.sdk.imageloader.configs.Configs;
import im.getsocial.sdk.imageloader.executor.CallbackExecutor;
import im.getsocial.sdk.imageloader.executor.MainThreadExecutor;
import im.getsocial.sdk.imageloader.url.HttpUrlBitmapLoader;
import im.getsocial.sdk.imageloader.url.UrlBitmapLoader;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * This class could be used to load url's into {@link ImageView} and plug
 * custom components for transforming and animating.
 *
 * <pre>
 * ImageLoader.load(url)
 *   .resize(150, 150)
 *   .anim(new FadeInOutAnimator())
 *   .transform(new OnGlowTransformation())
 *   .into(imageView)
 * </pre>
 *
 * Note:
 * - It is also possible to load into Callback&lt;Bitmap&gt;
 * - Cancel existing loads with {@link ImageLoader#cancel(ImageView)}, it will not cancel calls, but will load the latest url only
 */
public class ImageLoader {

  private static final Log _log = GsLog.create(ImageLoader.class);

  /**
   * Maps an image view's hash code to the URL it should currently show; a later into call
   * overwrites the entry and cancel removes it, so stale loads see a mismatch and do nothing.
   */
  private static SparseArray<String> _images = new SparseArray<>();
  private static UrlBitmapLoader _urlLoader = new HttpUrlBitmapLoader();
  private static Cache _cache = new InMemoryCache();
  private static CallbackExecutor _executor = new MainThreadExecutor();

  private final String _url;

  @Nullable
  private ResizeTransformation _resize;
  /**
   * Defaults to a fade-in and is only used by the image-view path.
   */
  private Animator _animator = new FadeInOutAnimator();
  private final Set<Transformation> _transformations = new HashSet<>();

  private Callback<Bitmap> _callback;

  private ImageLoader(String url) {
    _url = url;
  }

  /**
   * Replaces the shared components for all later loads; a null cache turns caching off because
   * every cache access first checks isCacheSetUp.
   */
  static void setConfigurations(Configs configs) {
    _urlLoader = configs.getUrlLoader();
    _cache = configs.getCache();
    _executor = configs.getExecutor();
  }

  /**
   * Only forgets the view's wanted URL: a load already underway still finishes, but its result is
   * dropped because the check against _images then fails.
   */
  public static void cancel(ImageView imageView) {
    _images.remove(imageView.hashCode());
  }

  public static ImageLoader load(String url) {
    return new ImageLoader(url);
  }

  public final ImageLoader resize(int width, int height) {
    _resize = new ResizeTransformation(width, height);
    return this;
  }

  public final ImageLoader anim(Animator animator) {
    _animator = animator;
    return this;
  }

  /**
   * Transformations are kept in a HashSet, so an equal one added twice runs once, and the order
   * they run in is not the order they were added.
   */
  public final ImageLoader transform(Transformation transformation) {
    _transformations.add(transformation);
    return this;
  }

  /**
   * The callback is stored on the instance and cleared after it is notified, so each builder
   * serves one load.
   */
  public final void into(final Callback<Bitmap> callback) {
    _callback = callback;
    doLoad();
  }

  public final void into(final ImageView imageView, @SuppressWarnings("SameParameterValue") @Nullable Drawable placeholder) {
    final int hashCode = imageView.hashCode();

    // If the view already maps to this URL, a load for it is pending or done, so nothing is
    // restarted; for example, calling load(A).into(view) twice starts one load.
    if (isStillActualForImage(hashCode)) {
      return;
    }

    // The placeholder is shown and the mapping recorded before the delay, so a newer into call
    // within 300 ms replaces the mapping and this delayed run skips its load.
    imageView.setImageDrawable(placeholder);
    _images.put(hashCode, _url);

    // The view is held weakly so the pending load does not keep it alive; if it is collected, the
    // bitmap is dropped.
    final WeakReference<ImageView> imageViewWeak = new WeakReference<>(imageView);

    _executor.runDelayed(new Runnable() {
      @Override
      public void run() {
        if (isStillActualForImage(hashCode)) {
          into(new Callback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
              ImageView imageViewStrong = imageViewWeak.get();

              // Checked again because the view may have been given another URL or cancelled while
              // the bitmap was loading.
              if (isStillActualForImage(hashCode) && imageViewStrong != null) {
                _animator.show(bitmap, imageViewStrong);
              }
            }

            @Override
            public void onFailure(GetSocialException exception) {
              if (isStillActualForImage(hashCode)) {
                _log.debug("Failed to load " + _url + " into " + hashCode);
                // Removing the entry lets a later into call with the same URL retry instead of
                // being skipped as still actual.
                _images.remove(hashCode);
              }
            }
          });
        }
      }
    }, 300);
  }


  public final void into(final ImageView imageView) {
    into(imageView, null);
  }


  private boolean isStillActualForImage(int hashCode) {
    return _url.equals(_images.get(hashCode));
  }

  private boolean isCacheSetUp() {
    return _cache != null;
  }

  private void doLoad() {
    // Bitmaps were stored already resized, so on a cache hit only the extra transformations run.
    if (isCacheSetUp() && _cache.contains(_url)) {
      transformBitmapAndNotifyCallbacks(_cache.get(_url));

    } else {
      _urlLoader.load(_url, new Callback<Bitmap>() {
        @Override
        public void onSuccess(Bitmap result) {
          // Resizing happens before caching, so the cache, keyed by URL alone, holds the resized
          // bitmap.
          if (needsResizing(result)) {
            result = _resize.transform(result);
          }
          if (isCacheSetUp()) {
            _cache.put(_url, result);
          }

          transformBitmapAndNotifyCallbacks(result);
        }

        @Override
        public void onFailure(GetSocialException exception) {
          onFailed(exception);
        }
      });
    }
  }

  /**
   * Resizes only when both width and height differ from the target; for example, a 150x300 bitmap
   * with a 150x150 target is left as is.
   */
  private boolean needsResizing(Bitmap result) {
    return _resize != null &&
      result.getWidth() != _resize.getWidth() &&
      result.getHeight() != _resize.getHeight();
  }

  /**
   * Any exception from a transformation is reported through onFailed instead of onSuccess.
   */
  private void transformBitmapAndNotifyCallbacks(Bitmap result) {
    try {
      for (Transformation transformation : _transformations) {
        result = transformation.transform(result);
      }

      onSuccess(result);
    } catch (Exception exception) {
      onFailed(exception);
    }
  }

  /**
   * Both outcomes run through the executor and then null the callback.
   */
  private void onSuccess(final Bitmap result) {
    execute(new Runnable() {
      @Override
      public void run() {
        _callback.onSuccess(result);
        _callback = null;
      }
    });
  }

  private void onFailed(final Exception exception) {
    execute(new Runnable() {
      @Override
      public void run() {
        _callback.onFailure(GetSocialExceptionAdapter.upgradeToGetSocialException(exception));
        _callback = null;
      }
    });
  }

  private void execute(Runnable runnable) {
    _executor.run(runnable);
  }

}
