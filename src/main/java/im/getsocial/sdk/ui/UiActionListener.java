package im.getsocial.sdk.ui;

/**
 * Lets the app decide whether a user action in the UI goes ahead.
 */
public interface UiActionListener {

  /**
   * Call pendingAction.proceed() to let the action run; not calling it drops the action.
   */
  void onUiAction(UiAction action, UiAction.Pending pendingAction);
}
