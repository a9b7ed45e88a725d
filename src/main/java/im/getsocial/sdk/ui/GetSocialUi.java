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

  private GetSocialUi() {
    // to prevent instantiation
  }

  public static void showGlobalActivityFeed(Activity activity) {
    showActivityFeed(activity, GLOBAL_FEED);
  }

  /**
   * Loads the UI configuration and opens the window with the feed's screen. Every user action is
   * let through; a tap on an action button does nothing beyond its analytics event, and a tap on
   * an avatar does nothing. Opening a feed drops a window state saved by closeView(true).
   */
  public static void showActivityFeed(Activity activity, String feed) {
    UiConfig.getInstance().init(activity);
    Localization localization = new Localization(GetSocial.getLanguage());

    if (_windowPresenter == null || _windowPresenter.getView().getUIContext().getActivity() != activity) {
      _windowPresenter = new WindowPresenter(new WindowView(new UiContext(activity)));
    }
    UiContext uiContext = _windowPresenter.getView().getUIContext();
    Router.init(_windowPresenter, uiContext, localization);

    ActivityFeedPresenter presenter = new ActivityFeedPresenter(new ActivityFeedView(uiContext, localization), new ActivityFeedModel(localization, feed));
    presenter.setLocalization(localization);
    presenter.setUiActionListener(new UiActionListener() {
      @Override
      public void onUiAction(UiAction action, UiAction.Pending pendingAction) {
        pendingAction.proceed();
      }
    });
    presenter.setActionButtonListener(new ActionButtonListener() {
      @Override
      public void onButtonClicked(String action, ActivityPost post) {
      }
    });
    presenter.setAvatarClickListener(new AvatarClickListener() {
      @Override
      public void onAvatarClicked(PublicUser user) {
      }
    });
    _windowPresenter.pushPresenter(presenter);
  }

  /**
   * saveState true keeps the window's screens for restoreView; false drops them.
   */
  public static void closeView(boolean saveState) {
    if (_windowPresenter != null) {
      _windowPresenter.onClose(saveState);
    }
  }

  /**
   * Shows again the screens kept by closeView(true); does nothing when none are kept.
   */
  public static void restoreView() {
    if (_windowPresenter != null) {
      _windowPresenter.onRestore();
    }
  }
}
