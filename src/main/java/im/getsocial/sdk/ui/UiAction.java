package im.getsocial.sdk.ui;

/**
 * A user action in the UI that the app is asked about, through UiActionListener, before it runs.
 */
public enum UiAction {
  /**
   * These are public constants that host code switches on, so renaming one breaks the host's
   * build.
   */
  POST_ACTIVITY,
  POST_COMMENT,
  LIKE_ACTIVITY,
  LIKE_COMMENT,
  OPEN_COMMENTS;

  /**
   * The held action: nothing happens until proceed is called, and a listener that never calls it
   * cancels the action.
   */
  public interface Pending {
    void proceed();
  }
}
