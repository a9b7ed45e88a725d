/*
 * Defines the base view, presenter and model for one content screen shown inside a window. The
 * view builds its content once, wrapped in a FrameLayout, on first access. It turns its lifecycle
 * callbacks (presented, hidden to back stack, back from history, destroyed) into visible and
 * hidden hooks on its presenter, and tracks whether it is on top. The presenter links itself into
 * its model at construction and holds localization, the action listener, an optional title
 * override and the timestamp from when it was shown. Loading calls go to the parent window view,
 * so setParentView must come before showLoading or hideLoading.
 */
package im.getsocial.sdk.ui.window;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import im.getsocial.sdk.GetSocialAccessHelper;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.ui.UiActionListener;
import im.getsocial.sdk.ui.internal.UiContext;
import im.getsocial.sdk.ui.mvp.Mvp;
import im.getsocial.sdk.ui.temp.PlaceholderView;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.OverridingMethodsMustInvokeSuper;

public final class WindowContentMvp {

  public static abstract class View<TPresenter extends Presenter> extends Mvp.View<TPresenter> {

    /**
     * Wrapper FrameLayout around the subclass's view; null until getContentView first runs.
     */
    private android.view.View _contentView;
    private WindowView _parentView;
    /**
     * True from a visible callback until the next hidden or destroyed callback.
     */
    private boolean _isOnTop = false;
    public boolean _hasLoading;
    /**
     * Set by onViewPresented; nothing in this class resets it.
     */
    boolean _presented;

    public View(UiContext context) {
      super(context);
    }

    public final android.view.View getContentView() {
      // The wrapper is cached before onViewCreated runs, so a findViewById call inside
      // onViewCreated reuses it instead of building the content a second time.
      if (_contentView == null) {
        android.view.View view = createContentView();
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.addView(view, new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        _contentView = frameLayout;
        onViewCreated();
      }
      return _contentView;
    }

    protected <T extends android.view.View> T findViewById(int id, Class<T> clazz) {
      // A view of the wrong type throws ClassCastException; a missing id gives null, because
      // Class.cast accepts null.
      return clazz.cast(getContentView().findViewById(id));
    }

    @OverridingMethodsMustInvokeSuper
    protected void onViewPresented() {
      // The presenter's onViewPresented runs before the shared visible path, so a presenter sees
      // the presented call first and then onViewGetVisible.
      _presented = true;
      getPresenter().onViewPresented();
      onViewGetVisible();
    }

    @OverridingMethodsMustInvokeSuper
    protected void onViewHideToBackStack() {
      // Covered by another screen: only the hidden path runs.
      onViewGetHidden();
    }

    @OverridingMethodsMustInvokeSuper
    protected void onViewPresentedFromHistory() {
      // Back on top from history: the visible path runs again, but onViewPresented does not.
      onViewGetVisible();
    }

    @OverridingMethodsMustInvokeSuper
    protected void onViewGetVisible() {
      _isOnTop = true;
      getPresenter().onViewGetVisible();
    }

    @OverridingMethodsMustInvokeSuper
    private void onViewGetHidden() {
      _isOnTop = false;
      getPresenter().onViewGetHidden();
    }

    @OverridingMethodsMustInvokeSuper
    protected void onViewDestroyed() {
      // Destruction reuses the hidden path, so the presenter also gets onViewGetHidden here.
      onViewGetHidden();
    }

    protected abstract android.view.View createContentView();

    protected abstract void onViewCreated();

    public void showLoading() {
      // The flag is set before delegating, so isLoading reflects the request; this throws
      // NullPointerException if setParentView was never called.
      _hasLoading = true;
      _parentView.showLoading();
    }

    public void hideLoading() {
      _hasLoading = false;
      _parentView.hideLoading();
    }

    public void setParentView(WindowView windowView) {
      _parentView = windowView;
    }

    public final void showToast(String message) {
      Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    protected boolean isLoading() {
      return _hasLoading;
    }

    public final void showErrorView(@Nullable String title, @Nullable String subtitle, @Nullable String imageName) {
      // The placeholder sits over the wrapper, and calling this builds the content first if it
      // does not exist yet.
      PlaceholderView.showInView(getContentView(), title, subtitle, imageName);
    }

    public final void hideErrorView() {
      PlaceholderView.hideInView(getContentView());
    }

    public final void hideKeyboard() {
      android.view.View focused = getContentView().findFocus();
      // The keyboard is hidden only when a view inside this content holds focus; flag 0 requests
      // no special hide behaviour.
      if (focused != null) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
      }
    }

    public boolean isOnTop() {
      return _isOnTop;
    }
  }

  public static abstract class Presenter<TView extends View, TModel extends Model> extends Mvp.Presenter<TView> {

    private static final Log _log = GsLog.create(Presenter.class);

    private final TModel _model;

    /**
     * Analytics timestamp from when this presenter was last shown; the window subtracts it from
     * the current timestamp to get the content session duration.
     */
    private long _presenterShownTimestamp = 0L;
    private String _customTitle;
    protected Localization _localization;
    protected UiActionListener _uiActionListener;
    private boolean _replaceCurrentPresenter;

    public Presenter(TView view, TModel model) {
      super(view);
      _model = model;
      // Gives the model its back reference so it can reach this presenter through getPresenter; a
      // null model throws here.
      _model.setPresenter(this);
    }

    public void setLocalization(Localization localization) {
      _localization = localization;
    }

    public void setUiActionListener(UiActionListener uiActionListener) {
      _uiActionListener = uiActionListener;
    }

    public UiActionListener getUiActionListener() {
      return _uiActionListener;
    }

    public void setCustomTitle(String title) {
      _customTitle = title;
    }

    public String getPresenterTitle() {
      // A custom title overrides getTitle; setting it back to null restores getTitle.
      return _customTitle == null ? getTitle() : _customTitle;
    }

    protected abstract String getTitle();

    protected TModel getModel() {
      return _model;
    }

    public View getMvpView() {
      return getView();
    }

    public long getPresenterShownTimestamp() {
      return _presenterShownTimestamp;
    }

    public void setPresenterShownTimestamp(long timestamp) {
      _presenterShownTimestamp = timestamp;
    }

    protected void onViewGetVisible() {

    }

    protected void onViewGetHidden() {

    }

    /**
     * A null result makes the window skip the content session event for this presenter.
     */
    @Nullable
    public abstract String getAnalyticsName();

    protected void trackAnalyticsEvent(@Nonnull String action, @Nonnull Map<String, String> props) {
      GetSocialAccessHelper.trackAnalyticsEvent(action, props);
    }

    public void setReplaceCurrentPresenter(boolean shouldReplace) {
      // When true, the window pops its current top before pushing this presenter and shows it
      // without animation.
      _replaceCurrentPresenter = shouldReplace;
    }

    public boolean shouldReplaceCurrentPresenter() {
      return _replaceCurrentPresenter;
    }

    public void onError(Throwable error) {
      _log.warn(error);
      // Needs setLocalization to have been called first, because the toast text comes from the
      // localized error message.
      getView().showToast(_localization.strings().ErrorAlertMessage);
    }

    public abstract void onViewPresented();
  }

  /**
   * Holds only a back reference to its presenter, set by the Presenter constructor.
   */
  public static abstract class Model<TPresenter extends Presenter> {

    private TPresenter _presenter;

    public void setPresenter(TPresenter presenter) {
      _presenter = presenter;
    }

    protected TPresenter getPresenter() {
      return _presenter;
    }
  }
}
