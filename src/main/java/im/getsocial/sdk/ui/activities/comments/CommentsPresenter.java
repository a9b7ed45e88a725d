/*
 * Connects the comments view and model: it supplies the screen title and analytics name, handles
 * clicks on the parent post header and on each comment, and turns model callbacks into view
 * updates. Like and post actions are first handed to the UI action listener with a Pending whose
 * proceed makes the model call, so these actions run only if proceed is invoked. Comments arrive
 * from the model in stored order and are shown reversed. The load-more button stays visible while
 * fewer comments are shown than the post's comment count.
 */
package im.getsocial.sdk.ui.activities.comments;

import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.ui.UiAction;
import im.getsocial.sdk.ui.activities.internal.ActivitiesMvp;
import im.getsocial.sdk.ui.views.ActivityContainerView;
import im.getsocial.sdk.usermanagement.PublicUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CommentsPresenter extends CommentsMvp.Presenter {

    CommentsPresenter(CommentsMvp.View view, CommentsMvp.Model model) {
        super(view, model);
    }

    @Override
    public String getTitle() {
        return _localization.strings().CommentsTitle;
    }

    @Override
    public String getAnalyticsName() {
        return "comments";
    }

    @Override
    protected ActivitiesMvp.View.EventListener createEventListener() {
        return new CommentsEventListener();
    }

    @Override
    public void onViewPresented() {
        super.onViewPresented();
        // The parent post header and its listener are set only once the view is presented. Later
        // changes arrive through onCurrentPostUpdated.
        getView().setCurrentPost(getCurrentPost());
        getView().setCurrentPostEventListener(new CurrentPostEventListener());
    }

    private final class CurrentPostEventListener extends ActivityContainerView.OnActivityEventListener {
        @Override
        public void onLikeButtonClicked(ActivityContainerView activityView) {
            _uiActionListener.onUiAction(UiAction.LIKE_ACTIVITY, new UiAction.Pending() {
                @Override
                public void proceed() {
                    // The liked state is read when proceed runs, not when the button was clicked,
                    // so the toggle uses the latest stored post.
                    getModel().likeCurrentActivity(!getCurrentPost().isLikedByMe());
                }
            });
        }

        @Override
        public void onActionButtonClicked(ActivityContainerView activityView) {
            CommentsPresenter.this.onActionButton(getCurrentPost());
        }

        @Override
        public void onUserAvatarClicked(ActivityContainerView activityView) {
            onAvatarClicked(getCurrentPost().getAuthor());
        }

        @Override
        public void onLikesClicked(ActivityContainerView activityView) {
            openCommentLikes(getCurrentPost());
        }

        @Override
        public void onImageClicked(ActivityContainerView activityView) {
            // A tap on the parent post's image is handled the same way as its action button.
            CommentsPresenter.this.onActionButton(getCurrentPost());
        }
    }

    private final class CommentsEventListener extends ActivitiesMvp.View.EventListener {
        @Override
        public void onActivityLiked(int pos, final ActivityPost post) {
            _uiActionListener.onUiAction(UiAction.LIKE_COMMENT, new UiAction.Pending() {
                @Override
                public void proceed() {
                    // Unlike the parent post, the comment used here is the one captured at click
                    // time, and its liked state decides the toggle.
                    getModel().likeActivity(post, !post.isLikedByMe());
                }
            });

        }

        @Override
        public void onActionButtonClicked(int pos, ActivityPost activityPost) {
            onActionButton(activityPost);
        }

        @Override
        public void onLikesClicked(int pos, ActivityPost post) {
            openCommentLikes(post);
        }

        @Override
        public void onUserAvatarClicked(int pos, PublicUser user) {
            onAvatarClicked(user);
        }
    }

    @Override
    protected void onActivityPost(UiAction.Pending pending) {
        _uiActionListener.onUiAction(UiAction.POST_COMMENT, pending);
    }

    @Override
    public void onScrolledToBottom() {
        // Pulling past the bottom loads newer comments, while the header button loads older ones.
        getModel().loadNewer();
    }

    @Override
    public void onLoadOlderClicked() {
        getModel().loadOlder();
    }

    @Override
    public void onCurrentPostUpdated(ActivityPost post) {
        getView().setCurrentPost(post);
    }

    @Override
    public void onActivityPosted() {
        getView().hideLoading();
        getView().clearInput();
        getView().hideKeyboard();
        getView().scrollToBottom();
    }

    private ActivityPost getCurrentPost() {
        return getModel().getCurrentPost();
    }

    @Override
    public void onLoadingNewerFinished() {
        getView().hideBottomLoading();
        getView().scrollToBottom();
    }

    @Override
    public void onLoadingOlderFinished() {}

    @Override
    public void onActivitiesUpdate(List<ActivityPost> posts) {
        // The list is copied before reversing, so the list passed in stays unchanged. For example,
        // [c3, c2, c1] is displayed as [c1, c2, c3]. With a comment count of 5, 3 < 5 shows the
        // load-more button, and once 5 comments are displayed it hides.
        List<ActivityPost> reversed = new ArrayList<ActivityPost>(posts);
        Collections.reverse(reversed);
        getView().setActivities(reversed);
        boolean canLoadMore = reversed.size() < getCurrentPost().getCommentsCount();
        getView().setLoadMoreButtonVisible(canLoadMore);
    }

    @Override
    public void onLoadingFailed(GetSocialException exception) {
        onError(exception);
    }

}
