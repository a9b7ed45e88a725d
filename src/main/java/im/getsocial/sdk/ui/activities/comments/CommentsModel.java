/*
 * Supplies the data for a comments screen about a single activity post: it pages through that
 * post's comments, posts new comments, and toggles the like on the post itself. Comments go into
 * the inherited activity post storage, while the parent post lives in its own storage, and this
 * model registers itself there as the listener for that one item. Every change to the parent post,
 * whether a local prediction or a server reply, is written through that storage, and
 * onSingleDataUpdate copies it into _currentPost and passes it to the presenter.
 */
package im.getsocial.sdk.ui.activities.comments;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.ActivityPostContent;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.ui.activities.internal.prediction.Predictor;
import im.getsocial.sdk.ui.activities.storage.Storage;

import java.util.Collections;
import java.util.List;

class CommentsModel extends CommentsMvp.Model implements Storage.OnSingleDataUpdateListener<ActivityPost> {
    /**
     * Passed to the base model as the number of comments requested per page.
     */
    private static final int PAGE_SIZE = 15;

    private final Storage<String, ActivityPost> _currentPostStorage;

    private ActivityPost _currentPost;


    CommentsModel(Localization localization,
            ActivityPost post,
            Storage<String, ActivityPost> postStorage) {
        super(localization, PAGE_SIZE);
        _currentPost = post;
        _currentPostStorage = postStorage;
        // After construction, _currentPost is reassigned only in onSingleDataUpdate, so the
        // replace calls below never assign it directly.
        _currentPostStorage.setSingleDataUpdateListener(post, this);
    }

    @Override
    protected ActivitiesQuery createBaseQuery() {
        return ActivitiesQuery.commentsToPost(getCurrentPost().getId());
    }

    @Override
    public void loadActivities() {
        GetSocial.getActivities(createLimitedQuery(), new Callback<List<ActivityPost>>() {
            @Override
            public void onSuccess(List<ActivityPost> activityPosts) {
                // Results are appended here, and the presenter reverses the stored order for
                // display.
                getActivityPostStorage().addToEnd(activityPosts);
                getPresenter().onLoadingAllFinished();
            }

            @Override
            public void onFailure(GetSocialException exception) {
                // Loading is marked finished before the failure is reported, so the loading state
                // ends on both paths.
                getPresenter().onLoadingAllFinished();
                getPresenter().onLoadingFailed(exception);
            }
        });
    }

    @Override
    public void postActivity(ActivityPostContent postContent) {
        GetSocial.postCommentToActivity(getCurrentPost().getId(), postContent, new Callback<ActivityPost>() {
            @Override
            public void onSuccess(ActivityPost activityPost) {
                // The parent post is fetched again because a new comment changes its data, such as
                // the comment count the presenter compares against. The new comment itself goes to
                // the start of the storage.
                updateCurrentPost();
                getActivityPostStorage().addToStart(Collections.singletonList(activityPost));
                getPresenter().onActivityPosted();
            }

            @Override
            public void onFailure(GetSocialException exception) {
                getPresenter().onActivityPostFailed(exception);
            }
        });
    }

    @Override
    public void likeCurrentActivity(final boolean shouldBeLiked) {
        final ActivityPost currentPost = getCurrentPost();
        // This is an optimistic update: the stored post is flipped before the request is sent, so
        // a post liked by me shows as not liked at once, whatever shouldBeLiked is.
        final ActivityPost predicted = Predictor.inverseLiked(currentPost);
        _currentPostStorage.replace(predicted);

        GetSocial.likeActivity(currentPost.getId(), shouldBeLiked, new Callback<ActivityPost>() {
            @Override
            public void onSuccess(ActivityPost activityPost) {
                _currentPostStorage.replace(activityPost);
            }

            @Override
            public void onFailure(GetSocialException exception) {
                // This is a reference comparison. The original post is restored only if nothing
                // has replaced the prediction in the meantime, so a newer update is never
                // overwritten by the rollback.
                if (predicted == getCurrentPost()) {
                    _currentPostStorage.replace(currentPost);
                }
                getPresenter().onError(exception);
            }
        });
    }

    @Override
    public ActivityPost getCurrentPost() {
        return _currentPost;
    }

    @Override
    public void onSingleDataUpdate(ActivityPost oldItem, ActivityPost newItem) {
        _currentPost = newItem;
        getPresenter().onCurrentPostUpdated(_currentPost);
    }

    private void updateCurrentPost() {
        GetSocial.getActivity(_currentPost.getId(), new Callback<ActivityPost>() {
            @Override
            public void onSuccess(ActivityPost activityPost) {
                _currentPostStorage.replace(activityPost);
            }

            @Override
            public void onFailure(GetSocialException exception) {
                getPresenter().onError(exception);
            }
        });
    }
}
