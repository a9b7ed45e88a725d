package im.getsocial.sdk.imageloader.executor;

/**
 * Where ImageLoader runs its callbacks and its delayed loads.
 */
public interface CallbackExecutor {

  void run(Runnable runnable);

  /**
   * Runs the runnable once, after delayMillis milliseconds.
   */
  void runDelayed(Runnable runnable, long delayMillis);
}
