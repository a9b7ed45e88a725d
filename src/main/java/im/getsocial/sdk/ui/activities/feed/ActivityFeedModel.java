/*
 * Loads and posts activities for one feed, writing results into the post storage inherited from
 * the base model and reporting back through the presenter. Loading starts two requests at once:
 * announcements for the feed and one page of regular posts. Both results go through a two-slot
 * OrderedActionPerformer, with announcements in slot 0 and posts in slot 1, so the storage is
 * filled in that order whichever response arrives first. A newly posted activity is inserted at
 * the top of the storage.
 */
package im.getsocial.sdk.ui.activities.feed;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.ActivityPostContent;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.ui.util.OrderedActionPerformer;

import java.util.Collections;
import java.util.List;

public class ActivityFeedModel extends ActivityFeedMvp.Model {
    /**
     * Handed to the base model as the page size for this feed's queries.
     */
    private static final int PAGE_SIZE = 25;

    /**
     * Feed id used for the base query, the announcements request and posting.
     */
    private final String _feed;

    public ActivityFeedModel(Localization localization, String feed) {
        super(localization, PAGE_SIZE);
        _feed = feed;
    }

    @Override
    protected ActivitiesQuery createBaseQuery() {
        return ActivitiesQuery.postsForFeed(_feed);
    }

    @Override
    public void loadActivities() {
        // announcements go first, regular posts after them
        final OrderedActionPerformer performer = new OrderedActionPerformer(2);

        // Announcements go into slot 0 and are prepended with addToStart, so they sit above the
        // regular posts added later.
        GetSocial.getAnnouncements(_feed, new Callback<List<ActivityPost>>() {
            @Override
            public void onSuccess(final List<ActivityPost> result) {
                performer.perform(0, new Runnable() {
                    @Override
                    public void run() {
                        getActivityPostStorage().addToStart(result);
                    }
                });
            }

            @Override
            public void onFailure(GetSocialException exception) {
                // Failure calls skip instead of perform for slot 0 and reports the error; the
                // posts callback still ends the loading state on its own.
                performer.skip();
                getPresenter().onError(exception);
            }
        });

        // Both branches of this callback use slot 1, so onLoadingAllFinished is reached on success
        // and on failure alike.
        GetSocial.getActivities(createLimitedQuery(), new Callback<List<ActivityPost>>() {
            @Override
            public void onSuccess(final List<ActivityPost> result) {
                performer.perform(1, new Runnable() {
                    @Override
                    public void run() {
                        getActivityPostStorage().addToEnd(result);
                        getPresenter().onLoadingAllFinished();
                    }
                });
            }

            @Override
            public void onFailure(final GetSocialException exception) {
                // Loading is marked finished before the failure is reported, so the loading state
                // ends even when the request fails.
                performer.perform(1, new Runnable() {
                    @Override
                    public void run() {
                        getPresenter().onLoadingAllFinished();
                        getPresenter().onLoadingFailed(exception);
                    }
                });
            }
        });
    }

    @Override
    public void postActivity(ActivityPostContent content) {
        GetSocial.postActivityToFeed(_feed, content, new Callback<ActivityPost>() {
            @Override
            public void onSuccess(final ActivityPost result) {
                // The single new post is wrapped in a one-element list because the storage takes
                // lists, and it goes to the start as the newest entry.
                getActivityPostStorage().addToStart(Collections.singletonList(result));

                getPresenter().onActivityPosted();
            }

            @Override
            public void onFailure(GetSocialException exception) {
                getPresenter().onActivityPostFailed(exception);
            }
        });
    }
}
