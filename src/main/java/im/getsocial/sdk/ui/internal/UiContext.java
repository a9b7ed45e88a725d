package im.getsocial.sdk.ui.internal;

import android.app.Activity;

/**
 * The host Activity the UI window is shown on; views use it as their Context.
 */
public class UiContext {
  /**
   * Holds the Activity strongly for as long as this context is alive.
   */
  private final Activity _activity;

  public UiContext(Activity activity) {
    _activity = activity;
  }

  public Activity getActivity() {
    return _activity;
  }
}
