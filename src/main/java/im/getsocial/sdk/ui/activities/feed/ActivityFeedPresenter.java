/*
 * Drives the feed screen by turning view events into model calls or navigation, and model
 * callbacks into view updates. Pull-to-refresh and scrolling to the bottom load newer and older
 * posts. Likes, comments and posting go through _uiActionListener with a Pending whose proceed
 * performs the step. Updates toggle between the list and the empty placeholder, and show an error
 * view only when storage holds no posts. While the view is visible, a single-thread scheduler also
 * calls loadNewer on a fixed period.
 */
package im.getsocial.sdk.ui.activities.feed;

import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.ui.UiAction;
import im.getsocial.sdk.ui.activities.internal.ActivitiesMvp;
import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.internal.Router;
import im.getsocial.sdk.usermanagement.PublicUser;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ActivityFeedPresenter extends ActivityFeedMvp.Presenter {
    /**
     * Used as both the initial delay and the period, so the first auto refresh comes 30 seconds
     * after the view becomes visible and then every 30 seconds.
     */
    private static final long AUTO_REFRESH_DELAY_SECONDS = 30;
    /**
     * Not final because stopAutoRefresh replaces it with a fresh executor after shutting the old
     * one down.
     */
    private ScheduledExecutorService _scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    /**
     * Null whenever no refresh is scheduled; stopAutoRefresh only acts when it is set.
     */
    private ScheduledFuture<?> _autoRefresh;

    public ActivityFeedPresenter(ActivityFeedMvp.View view, ActivityFeedMvp.Model model) {
        super(view, model);
    }

    @Override
    public String getTitle() {
        return _localization.strings().ActivityTitle;
    }

    @Override
    public String getAnalyticsName() {
        return "activities";
    }

    @Override
    protected void onActivityPost(UiAction.Pending pendingAction) {
        _uiActionListener.onUiAction(UiAction.POST_ACTIVITY, pendingAction);
    }

    @Override
    protected ActivitiesMvp.View.EventListener createEventListener() {
        return new ActivitiesEventListener();
    }

    @Override
    protected void onViewGetVisible() {
        startAutoRefresh();
    }

    @Override
    protected void onViewGetHidden() {
        stopAutoRefresh();
    }

    @Override
    public void onPulledToRefresh() {
        getModel().loadNewer();
    }

    @Override
    public void onScrolledToBottom() {
        getModel().loadOlder();
    }

    @Override
    public void onLoadingNewerFinished() {
        getView().hideTopLoading();
    }

    @Override
    public void onLoadingOlderFinished() {
        getView().hideBottomLoading();
    }

    @Override
    public void onActivitiesUpdate(List<ActivityPost> activityPosts) {
        // For an empty list, setActivities is not called, so the view's list keeps whatever it
        // showed before and only the placeholder is shown.
        if (!activityPosts.isEmpty()) {
            getView().hideErrorView();
            getView().hideNoActivitiesView();

            getView().setActivities(activityPosts);
        } else {
            getView().showNoActivitiesView();
        }
    }

    @Override
    public void onLoadingFailed(final GetSocialException exception) {
        onError(exception);

        // the error view is shown only when there are no posts to display
        if (getModel().getActivityPostStorage().getAll().isEmpty()) {
            getView().showErrorView(_localization.strings().ConnectionLostTitle,
                    _localization.strings().ConnectionLostMessage,
                    UiConfig.getInstance().getModel().getUiElements().getNoNetworkPlaceholder().getBgImageFileName());
        }
    }

    @Override
    public void onActivityPosted() {
        // Once a post succeeds, the view leaves its loading state and resets the input: text
        // cleared, keyboard hidden.
        getView().hideLoading();

        getView().clearInput();
        getView().hideKeyboard();
    }

    private final class ActivitiesEventListener extends ActivitiesMvp.View.EventListener {

        @Override
        public void onActivityLiked(final int pos, final ActivityPost post) {
            _uiActionListener.onUiAction(UiAction.LIKE_ACTIVITY, new UiAction.Pending() {
                @Override
                public void proceed() {
                    // Sends the negation of the current like state, so a tap toggles: a liked post
                    // is unliked and vice versa.
                    getModel().likeActivity(post, !post.isLikedByMe());
                }
            });
        }

        @Override
        public void onActionButtonClicked(int pos, ActivityPost post) {
            onActionButton(post);
        }

        @Override
        public void onCommentsClicked(final int pos, final ActivityPost post) {
            openActivityComments(post);
        }

        @Override
        public void onLikesClicked(int pos, ActivityPost post) {
            openActivityLikes(post);
        }

        @Override
        public void onPostClicked(int pos, final ActivityPost post) {
            // Tapping the post body opens the same comments screen as the comments button.
            openActivityComments(post);
        }

        @Override
        public void onUserAvatarClicked(int pos, PublicUser user) {
            onAvatarClicked(user);
        }
    }

    private void openActivityComments(final ActivityPost post) {
        // Nothing happens unless the view reports it is on top, so a tap made while another screen
        // covers this one does not open comments.
        if (getView().isOnTop()) {
            _uiActionListener.onUiAction(UiAction.OPEN_COMMENTS, new UiAction.Pending() {
                @Override
                public void proceed() {
                    // Hands over this presenter and the shared post storage, so the comments
                    // screen works on the same post objects as the feed.
                    Router.getRouter().goToActivityComments(ActivityFeedPresenter.this, post, getModel().getActivityPostStorage());
                }
            });
        }
    }

    private void startAutoRefresh() {
        // The task runs on the scheduler's thread, not the caller's, so loadNewer is called from
        // that background thread.
        _autoRefresh = _scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        getModel().loadNewer();
                    }
                },
                AUTO_REFRESH_DELAY_SECONDS,
                AUTO_REFRESH_DELAY_SECONDS,
                TimeUnit.SECONDS);
    }

    private void stopAutoRefresh() {
        if (_autoRefresh != null) {
            // cancel(true) also interrupts a refresh that is running at that moment.
            _autoRefresh.cancel(true);
            // Lets the timer thread end; the next start uses a fresh executor.
            _scheduledExecutorService.shutdown();
            _scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            _autoRefresh = null;
        }
    }
}
