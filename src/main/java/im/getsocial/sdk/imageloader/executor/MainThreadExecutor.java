package im.getsocial.sdk.imageloader.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs everything later on the main thread, where views may be touched.
 */
public class MainThreadExecutor implements CallbackExecutor {

  /**
   * Bound to the main looper when created, so this executor can be built on any thread.
   */
  private final Handler _handler = new Handler(Looper.getMainLooper());

  /**
   * Posted even when called on the main thread, so the runnable never runs inside the caller.
   */
  @Override
  public void run(Runnable runnable) {
    _handler.post(runnable);
  }

  @Override
  public void runDelayed(Runnable runnable, long delayMillis) {
    // The delay counts from this call; the runnable then runs on the main thread.
    _handler.postDelayed(runnable, delayMillis);
  }
}
