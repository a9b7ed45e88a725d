package im.getsocial.sdk.ui.internal;

import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.ui.activities.comments.CommentsFactory;
import im.getsocial.sdk.ui.activities.internal.AbstractActivitiesPresenter;
import im.getsocial.sdk.ui.activities.likers.ActivityLikersModel;
import im.getsocial.sdk.ui.activities.likers.ActivityLikersPresenter;
import im.getsocial.sdk.ui.activities.likers.ActivityLikersView;
import im.getsocial.sdk.ui.activities.storage.Storage;
import im.getsocial.sdk.ui.activities.types.HasActionButton;
import im.getsocial.sdk.ui.activities.types.HasAvatarClickListener;
import im.getsocial.sdk.ui.window.WindowContentMvp;
import im.getsocial.sdk.ui.window.WindowPresenter;

/**
 * Opens the next screen in the window: it builds the screen, hands on the listeners of the screen
 * it is opened from and pushes it.
 */
public class Router {

  /**
   * Static, so every screen shares one router; it is null until init is called, and getRouter
   * returns null before that.
   */
  private static Router _router;

  private final WindowPresenter _windowPresenter;
  private final UiContext _uiContext;
  /**
   * Kept here because a presenter's localization is not readable from outside it.
   */
  private final Localization _localization;

  private Router(WindowPresenter windowPresenter, UiContext uiContext, Localization localization) {
    _windowPresenter = windowPresenter;
    _uiContext = uiContext;
    _localization = localization;
  }

  /**
   * Must be called before a window's screens can open others; a later call replaces the window
   * that screens are pushed onto.
   */
  public static void init(WindowPresenter windowPresenter, UiContext uiContext, Localization localization) {
    // Replaces the instance rather than updating it, so a Router fetched before this call still
    // pushes onto the old window.
    _router = new Router(windowPresenter, uiContext, localization);
  }

  public static Router getRouter() {
    return _router;
  }

  public void goToActivityComments(WindowContentMvp.Presenter from, ActivityPost post, Storage<String, ActivityPost> postStorage) {
    AbstractActivitiesPresenter<?, ?> comments = CommentsFactory.create(_uiContext, _localization, post, postStorage);
    // Comments take the opener's action and avatar listeners, so taps behave as on the screen they
    // came from. A screen without these listeners leaves them unset on comments.
    if (from instanceof HasActionButton) {
      comments.setActionButtonListener(((HasActionButton) from).getActionButtonListener());
    }
    if (from instanceof HasAvatarClickListener) {
      comments.setAvatarClickListener(((HasAvatarClickListener) from).getAvatarClickListener());
    }
    push(from, comments);
  }

  public void goToActivityLikes(WindowContentMvp.Presenter from, ActivityPost post) {
    // The likers screen gets no listeners beyond the UI action listener that push hands on.
    push(from, new ActivityLikersPresenter(new ActivityLikersView(_uiContext), new ActivityLikersModel(post)));
  }

  /**
   * A comment is a post of its own, so its likers are listed the same way.
   */
  public void goToCommentLikes(WindowContentMvp.Presenter from, ActivityPost comment) {
    goToActivityLikes(from, comment);
  }

  private void push(WindowContentMvp.Presenter from, WindowContentMvp.Presenter to) {
    // These are set before pushPresenter, so the screen has both before the window receives it.
    to.setLocalization(_localization);
    to.setUiActionListener(from.getUiActionListener());
    _windowPresenter.pushPresenter(to);
  }
}
