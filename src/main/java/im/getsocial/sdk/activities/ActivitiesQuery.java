package im.getsocial.sdk.activities;

import javax.annotation.Nullable;

/**
 * Which posts of a feed, or which comments of a post, to load: at most a limit of them, newest
 * first, optionally only those older or newer than a given one. The with* methods change this
 * query and return it, so calls chain.
 */
public final class ActivitiesQuery {

    /**
     * Limit of a query on which withLimit was not called.
     */
    private static final int DEFAULT_LIMIT = 20;

    /**
     * OLDER loads the entries posted before the given one, NEWER those posted after it.
     */
    public enum Filter {
        OLDER,
        NEWER
    }

    /**
     * Package-private so code in this package can read them. The factories set exactly one of
     * _feed and _parentActivityId.
     */
    final ActivityPost.Type _type;
    @Nullable
    final String _feed;
    @Nullable
    final String _parentActivityId;
    int _limit = DEFAULT_LIMIT;
    /**
     * Null until withFilter is called.
     */
    @Nullable
    Filter _filter;
    @Nullable
    String _filterActivityId;

    private ActivitiesQuery(ActivityPost.Type type, @Nullable String feed, @Nullable String parentActivityId) {
        _type = type;
        _feed = feed;
        _parentActivityId = parentActivityId;
    }

    /**
     * Posts of a feed: "g-global" or the name of a custom feed.
     */
    public static ActivitiesQuery postsForFeed(String feed) {
        // feed is stored as given and is not checked here.
        return new ActivitiesQuery(ActivityPost.Type.POST, feed, null);
    }

    public static ActivitiesQuery commentsToPost(String activityId) {
        return new ActivitiesQuery(ActivityPost.Type.COMMENT, null, activityId);
    }

    public ActivitiesQuery withLimit(int limit) {
        // Not checked here, so zero or a negative limit is stored as it is.
        _limit = limit;
        return this;
    }

    /**
     * Replaces any earlier filter: a query has at most one.
     */
    public ActivitiesQuery withFilter(Filter filter, String activityId) {
        _filter = filter;
        // Stored together with the filter, so each call replaces both.
        _filterActivityId = activityId;
        return this;
    }
}
