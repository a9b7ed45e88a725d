package im.getsocial.sdk.ui.activities.likers;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.ui.window.WindowContentMvp;
import im.getsocial.sdk.usermanagement.PublicUser;

import java.util.List;

/**
 * Loads the users who liked one post, a page at a time.
 */
public class ActivityLikersModel extends WindowContentMvp.Model<ActivityLikersPresenter> {
    /**
     * Also sent as the request limit; a page shorter than this ends the paging. With 27 likers,
     * pages of 20 and 7 end it, while exactly 40 likers need a third request that returns 0.
     */
    private static final int PAGE_SIZE = 20;

    private final ActivityPost _post;
    /**
     * The offset of the next request; it grows only by the number of users actually received.
     */
    private int _loadedCount = 0;
    private boolean _isLoading = false;
    private boolean _hasMore = true;

    public ActivityLikersModel(ActivityPost post) {
        _post = post;
    }

    public ActivityPost getPost() {
        return _post;
    }

    /**
     * Does nothing while a page is on its way or once a page came back short; a failure also ends
     * the paging, so a scroll does not repeat the error.
     */
    public void loadNextPage() {
        if (_isLoading || !_hasMore) {
            return;
        }
        _isLoading = true;
        // Because the offset is the count received so far, pages follow on without overlap as long
        // as the likers list does not change between requests.
        GetSocial.getActivityLikers(_post.getId(), _loadedCount, PAGE_SIZE, new Callback<List<PublicUser>>() {
            @Override
            public void onSuccess(List<PublicUser> likers) {
                // Cleared before the presenter is told, so a load that the presenter's update
                // starts is not ignored.
                _isLoading = false;
                // Expects a non-null list; an empty one ends the paging.
                _loadedCount += likers.size();
                _hasMore = likers.size() == PAGE_SIZE;
                getPresenter().onLikersLoaded(likers);
            }

            @Override
            public void onFailure(GetSocialException exception) {
                _isLoading = false;
                _hasMore = false;
                getPresenter().onLoadingFailed(exception);
            }
        });
    }
}
