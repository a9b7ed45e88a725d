/*
 * Keeps a stack of content presenters for one window and drives the window view from it. A push
 * either shows a new top or replaces the current one; back pops one level, or closes the window
 * when only one is left. A saving close moves the stack into a stored copy that onRestore puts
 * back, and any new push discards that copy. Before a covering push, a pop or a non-saving close,
 * a "ui_content_session" event records how long the top was shown. An optional listener hears
 * onOpen on the first push and onClose on every close.
 */
package im.getsocial.sdk.ui.window;

import im.getsocial.sdk.GetSocialAccessHelper;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.ui.ViewStateListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class WindowPresenter extends WindowMvp.Presenter {
  /**
   * Live stack; the top is the content shown now.
   */
  final Stack<WindowContentMvp.Presenter> _presentersHistory = new Stack<>();
  /**
   * Filled only by a saving close; if it is non-empty, saved state exists.
   */
  final Stack<WindowContentMvp.Presenter> _storedHistory = new Stack<>();

  private ViewStateListener _windowStateListener;

  public WindowPresenter(WindowMvp.View windowView) {
    super(windowView);
  }

  @Override
  public void pushPresenter(WindowContentMvp.Presenter presenter) {
    Check.Argument.is(Check.notNull(presenter), "Presenter cannot be null");

    // Ends the current top's session before it is covered or replaced; this is skipped on an empty
    // stack because Stack.peek throws EmptyStackException there.
    if (!_presentersHistory.empty()) {
      trackContentSessionDurationAnalyticsEvent();
    }
    // A new push drops saved history, so a later onRestore shows nothing.
    if (hasSavedState()) {
      clearSavedHistory();
    }
    presenter.setPresenterShownTimestamp(GetSocialAccessHelper.getAnalyticsEventTimestamp());
    if (presenter.shouldReplaceCurrentPresenter()) {
      replaceCurrentPresenter(presenter);
    } else {
      showNewPresenter(presenter);
    }
  }

  @Override
  public boolean onBackPressed() {
    // Size 3 pops to 2, size 1 closes the window, and size 0 returns false so the caller handles
    // back itself.
    boolean handled = true;
    if (canGoBackInHistoryWithoutClosing()) {
      goBackInHistory();
    } else if (goingBackWillCloseWindow()) {
      clearHistoryAndClose();
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public void onClose(boolean saveState) {
    if (saveState) {
      retainHistoryAndClose();
    } else {
      clearHistoryAndClose();
    }
  }

  @Override
  public void onRestore() {
    restoreHistoryAndShow();
  }

  public boolean hasSavedState() {
    return _storedHistory.size() > 0;
  }

  public void clearSavedState() {
    clearSavedHistory();
    _windowStateListener = null;
  }

  public void reset() {
    clearSavedHistory();
    clearPresentersStack();
  }

  public void setWindowStateListener(ViewStateListener windowStateListener) {
    _windowStateListener = windowStateListener;
  }

  private void showNewPresenter(WindowContentMvp.Presenter presenter) {
    _presentersHistory.push(presenter);
    showTopPresenterWithAnimation(WindowMvp.View.AnimationMode.INCOMING);
    // Only a push onto an empty stack counts as opening; a replace never fires onOpen, even onto
    // an empty stack.
    if (_presentersHistory.size() == 1) {
      notifyOnOpen();
    }
  }

  private void replaceCurrentPresenter(WindowContentMvp.Presenter presenter) {
    if (!_presentersHistory.isEmpty()) {
      _presentersHistory.pop();
    }
    _presentersHistory.push(presenter);
    showTopPresenterWithAnimation(WindowMvp.View.AnimationMode.NO_ANIMATION);
  }

  private void showTopPresenterWithAnimation(WindowMvp.View.AnimationMode animationMode) {
    WindowContentMvp.Presenter topPresenter = _presentersHistory.peek();
    getView().replaceContentView(topPresenter.getMvpView(), animationMode);
    updateBackButton();
    getView().setTitle(topPresenter.getPresenterTitle());
  }

  private void goBackInHistory() {
    // Tracking reads the top, so it must run before the pop; the new top then gets a fresh
    // timestamp so its duration counts from now.
    trackContentSessionDurationAnalyticsEvent();
    _presentersHistory.pop();
    WindowContentMvp.Presenter topPresenter = _presentersHistory.peek();
    topPresenter.setPresenterShownTimestamp(GetSocialAccessHelper.getAnalyticsEventTimestamp());
    getView().replaceContentView(topPresenter.getMvpView(), WindowMvp.View.AnimationMode.OUTGOING);
    updateBackButton();
    getView().setTitle(topPresenter.getPresenterTitle());
  }

  private boolean canGoBackInHistoryWithoutClosing() {
    // The back button shows only when back would pop rather than close.
    return _presentersHistory.size() > 1;
  }

  private boolean goingBackWillCloseWindow() {
    return _presentersHistory.size() == 1;
  }

  private void clearHistoryAndClose() {
    if (!_presentersHistory.empty()) {
      trackContentSessionDurationAnalyticsEvent();
    }
    clearSavedHistory();
    clearPresentersStack();
    notifyOnClose();
    // The listener is dropped after onClose, so a new window session needs setWindowStateListener
    // again.
    _windowStateListener = null;
    getView().destroyWindowOverlayFrame();
  }

  private void retainHistoryAndClose() {
    // Unlike clearHistoryAndClose, this tracks no session event and keeps the listener;
    // Stack.addAll keeps bottom-to-top order.
    clearSavedHistory();
    _storedHistory.addAll(_presentersHistory);
    clearPresentersStack();
    notifyOnClose();
    getView().destroyWindowOverlayFrame();
  }

  private void clearSavedHistory() {
    _storedHistory.clear();
  }

  private void clearPresentersStack() {
    _presentersHistory.clear();
  }

  private void restoreHistoryAndShow() {
    if (hasSavedState()) {
      clearPresentersStack();
      // The restored stack replaces whatever is live, and onOpen is not fired.
      _presentersHistory.addAll(_storedHistory);
      clearSavedHistory();
      showTopPresenterWithAnimation(WindowMvp.View.AnimationMode.NO_ANIMATION);
    }
  }

  private void notifyOnClose() {
    if (_windowStateListener != null) {
      _windowStateListener.onClose();
    }
  }

  private void notifyOnOpen() {
    if (_windowStateListener != null) {
      _windowStateListener.onOpen();
    }
  }

  private void updateBackButton() {
    getView().showBackButton(canGoBackInHistoryWithoutClosing());
  }

  private void trackContentSessionDurationAnalyticsEvent() {
    WindowContentMvp.Presenter presenter = _presentersHistory.peek();
    // For example, shown at 1000 and now 4500 gives the duration "3500", in the units of
    // getAnalyticsEventTimestamp.
    long duration = GetSocialAccessHelper.getAnalyticsEventTimestamp() - presenter.getPresenterShownTimestamp();
    String source = presenter.getAnalyticsName();

    if (source != null) {
      Map<String, String> eventProperties = new HashMap<>();
      eventProperties.put("source", source);
      eventProperties.put("duration", Long.toString(duration));
      GetSocialAccessHelper.trackAnalyticsEvent("ui_content_session", eventProperties);
    }
  }
}
