package im.getsocial.sdk.ui;

import android.app.Activity;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.ui.activities.ActionButtonListener;
import im.getsocial.sdk.ui.activities.feed.ActivityFeedModel;
import im.getsocial.sdk.ui.activities.feed.ActivityFeedPresenter;
import im.getsocial.sdk.ui.activities.feed.ActivityFeedView;
import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.internal.Router;
import im.getsocial.sdk.ui.internal.UiContext;
import im.getsocial.sdk.ui.window.WindowPresenter;
import im.getsocial.sdk.ui.window.WindowView;
import im.getsocial.sdk.usermanagement.PublicUser;

/**
 * Opens the activity feed window on the host's Activity, and closes and restores it. Every method
 * must be called on the main thread.
 */
public final class GetSocialUi {

  /**
   * The feed id the SDK uses for the global feed.
   */
  private static final String GLOBAL_FEED = "g-global";

  /**
   * One window per Activity: it is kept so that a close with saved state can be restored.
   */
  private static WindowPresenter _windowPresenter;

  /**
   * The host's listeners, handed to each window that opens; null where the host set none.
   */
  private static UiActionListener _uiActionListener;
  private static ActionButtonListener _actionButtonListener;
  private static AvatarClickListener _avatarClickListener;

  private GetSocialUi() {
    // to prevent instantiation
  }

  /**
   * Asked before each user action in the windows opened after this call; null lets every action
   * through.
   */
  public static void setUiActionListener(UiActionListener listener) {
    _uiActionListener = listener;
  }

  /**
   * Told of taps on a post's action button in the windows opened after this call; null for none.
   */
  public static void setActionButtonListener(ActionButtonListener listener) {
    _actionButtonListener = listener;
  }

  /**
   * Told of taps on a user's avatar in the windows opened after this call; null for none.
   */
  public static void setAvatarClickListener(AvatarClickListener listener) {
    _avatarClickListener = listener;
  }

  public static void showGlobalActivityFeed(Activity activity) {
    // GLOBAL_FEED is a feed id like any other, so the global feed takes the same path as a named
    // feed.
    showActivityFeed(activity, GLOBAL_FEED);
  }

  /**
   * Loads the UI configuration and opens the window with the feed's screen, with the host's
   * listeners. Where the host set none, every user action is let through, a tap on an action
   * button does nothing beyond its analytics event, and a tap on an avatar does nothing. Opening a
   * feed drops a window state saved by closeView(true).
   */
  public static void showActivityFeed(Activity activity, String feed) {
    // Runs before any window or feed view is built, so they are built with the configuration and
    // scale for the current screen.
    UiConfig.getInstance().init(activity);
    // The language is read at each open, so a language change shows only in windows opened after
    // it.
    Localization localization = new Localization(GetSocial.getLanguage());

    // The Activity is compared by identity: a recreated Activity, e.g. after rotation, is a new
    // object and gets a new window. The same Activity keeps its window, and the feed is pushed
    // onto it.
    if (_windowPresenter == null || _windowPresenter.getView().getUIContext().getActivity() != activity) {
      _windowPresenter = new WindowPresenter(new WindowView(new UiContext(activity)));
    }
    UiContext uiContext = _windowPresenter.getView().getUIContext();
    // Router is pointed at this window on every open, so screens it opens go to the window last
    // shown.
    Router.init(_windowPresenter, uiContext, localization);

    // The feed id is passed on unchecked.
    ActivityFeedPresenter presenter = new ActivityFeedPresenter(new ActivityFeedView(uiContext, localization), new ActivityFeedModel(localization, feed));
    presenter.setLocalization(localization);
    presenter.setUiActionListener(_uiActionListener != null ? _uiActionListener : new UiActionListener() {
      @Override
      public void onUiAction(UiAction action, UiAction.Pending pendingAction) {
        // With no listener set, the action proceeds at once, inside the call.
        pendingAction.proceed();
      }
    });
    presenter.setActionButtonListener(_actionButtonListener != null ? _actionButtonListener : new ActionButtonListener() {
      @Override
      public void onButtonClicked(String action, ActivityPost post) {
      }
    });
    presenter.setAvatarClickListener(_avatarClickListener != null ? _avatarClickListener : new AvatarClickListener() {
      @Override
      public void onAvatarClicked(PublicUser user) {
      }
    });
    // Pushed last, so the presenter already has its localization and all three listeners when the
    // window takes it.
    _windowPresenter.pushPresenter(presenter);
  }

  /**
   * saveState true keeps the window's screens for restoreView; false drops them.
   */
  public static void closeView(boolean saveState) {
    if (_windowPresenter != null) {
      // Does nothing when no window was ever opened; the presenter is kept afterwards so that
      // restoreView can reach it.
      _windowPresenter.onClose(saveState);
    }
  }

  /**
   * Shows again the screens kept by closeView(true); does nothing when none are kept.
   */
  public static void restoreView() {
    if (_windowPresenter != null) {
      // Does nothing when no window was ever opened.
      _windowPresenter.onRestore();
    }
  }
}
