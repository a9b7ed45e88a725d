package im.getsocial.sdk.ui.mvp;

import android.content.Context;

import im.getsocial.sdk.ui.internal.UiContext;

/**
 * Base view and presenter of every UI screen and of the window itself.
 */
public final class Mvp {

  private Mvp() {
    // to prevent instantiation
  }

  public static abstract class View<TPresenter extends Presenter> {
    private final UiContext _uiContext;
    /**
     * Null until a Presenter is constructed with this view.
     */
    private TPresenter _presenter;

    public View(UiContext uiContext) {
      _uiContext = uiContext;
    }

    /**
     * The host Activity, so views built with it belong to the Activity's theme and window.
     */
    public Context getContext() {
      return _uiContext.getActivity();
    }

    public UiContext getUIContext() {
      return _uiContext;
    }

    public void setPresenter(TPresenter presenter) {
      _presenter = presenter;
    }

    public TPresenter getPresenter() {
      return _presenter;
    }
  }

  /**
   * A presenter has exactly one view for its whole life; the view field is final.
   */
  public static abstract class Presenter<TView extends View> {
    private final TView _view;

    /**
     * Binds both ways: the view gets this presenter here, which is the only place it is set.
     */
    @SuppressWarnings("unchecked")
    public Presenter(TView view) {
      _view = view;
      // This is passed from inside the constructor, so the view gets a presenter whose subclass
      // fields are not yet set.
      _view.setPresenter(this);
    }

    public TView getView() {
      return _view;
    }
  }
}
