/*
 * Base presenter for activity screens. It installs a subclass-made event listener on the view and
 * starts the first load when the view is presented. Posting runs through a pending action that the
 * subclass decides whether to run; it then shows loading, disables the input, and asks the model
 * to post. Action button clicks are logged as an analytics event and forwarded to the listener set
 * from outside. Avatar clicks are forwarded only for users that are not apps.
 */
package im.getsocial.sdk.ui.activities.internal;

import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.ActivityPostContent;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.ui.AvatarClickListener;
import im.getsocial.sdk.ui.UiAction;
import im.getsocial.sdk.ui.activities.ActionButtonListener;
import im.getsocial.sdk.ui.activities.types.HasActionButton;
import im.getsocial.sdk.ui.activities.types.HasAvatarClickListener;
import im.getsocial.sdk.ui.internal.Router;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.PublicUserAccessHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractActivitiesPresenter<TView extends ActivitiesMvp.View, TModel extends ActivitiesMvp.Model> extends ActivitiesMvp.Presenter<TView, TModel> implements HasActionButton, HasAvatarClickListener {
  private static final Log _log = GsLog.create(AbstractActivitiesPresenter.class);
  private ActionButtonListener _actionButtonListener;
  private AvatarClickListener _avatarClickListener;

  public AbstractActivitiesPresenter(TView view, TModel model) {
    super(view, model);
    // This runs inside the constructor, so a subclass's createEventListener executes before that
    // subclass's own fields are assigned and sees their default values.
    getView().setEventListener(createEventListener());
  }

  @Override
  public void onViewPresented() {
    getModel().loadActivities();
  }

  @Override
  public void onPostButtonClicked(final String postText) {
    // Nothing is posted unless the subclass calls proceed on this pending action.
    onActivityPost(new UiAction.Pending() {
      @Override
      public void proceed() {
        getView().showLoading();
        // This class re-enables posting only in onActivityPostFailed; the success path,
        // onActivityPosted, is left to subclasses.
        getView().setPostEnabled(false);
        ActivityPostContent content = ActivityPostContent.createBuilderWithText(postText).build();
        getModel().postActivity(content);
      }
    });
  }

  @Override
  public void setActionButtonListener(ActionButtonListener listener) {
    _actionButtonListener = listener;
  }

  @Override
  public void setAvatarClickListener(AvatarClickListener avatarClickListener) {
    _avatarClickListener = avatarClickListener;
  }

  @Override
  public ActionButtonListener getActionButtonListener() {
    return _actionButtonListener;
  }

  @Override
  public AvatarClickListener getAvatarClickListener() {
    return _avatarClickListener;
  }

  @Override
  public void onLoadingAllFinished() {
    getView().hideLoading();
  }

  @Override
  public void onActivityPostFailed(GetSocialException exception) {
    onError(exception);
    // After a failed post the spinner is hidden and the input enabled again, so the user can
    // retry.
    getView().hideLoading();
    getView().setPostEnabled(true);
  }

  protected void onActionButton(ActivityPost post) {
    // Posts without a button are ignored entirely, including the analytics event.
    if (post.hasButton()) {
      // The event is logged even when no action button listener is set.
      trackOnActivityActionAnalyticsEvent(post.getButtonAction(), post.getButtonTitle());
      // Nothing is called if no action button listener has been set.
      if (_actionButtonListener != null) {
        _actionButtonListener.onButtonClicked(post.getButtonAction(), post);
      }
    }
  }

  protected void onAvatarClicked(PublicUser user) {
    PublicUserAccessHelper userAccessHelper = new PublicUserAccessHelper(user);
    // Clicks on avatars of app users are ignored; only other users reach the listener, if one is
    // set.
    if (!userAccessHelper.isApp() && _avatarClickListener != null) {
      _avatarClickListener.onAvatarClicked(user);
    }
  }

  protected void openActivityLikes(ActivityPost post) {
    // The router receives this presenter along with the post whose likes should be shown.
    Router.getRouter().goToActivityLikes(this, post);
  }

  protected void openCommentLikes(ActivityPost comment) {
    Router.getRouter().goToCommentLikes(this, comment);
  }

  protected abstract ActivitiesMvp.View.EventListener createEventListener();

  protected abstract void onActivityPost(UiAction.Pending pending);

  private void trackOnActivityActionAnalyticsEvent(String action, String title) {
    // For a button with action X and title Y, the event carries the properties action=X and
    // title=Y.
    final Map<String, String> eventProperties = new HashMap<>();
    eventProperties.put("action", action);
    eventProperties.put("title", title);

    trackAnalyticsEvent("ui_user_activity_action_click", eventProperties);
  }
}
