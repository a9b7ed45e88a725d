package im.getsocial.sdk.activities;

import javax.annotation.Nullable;

/**
 * Read-only view of an ActivitiesQuery for the SDK; the query itself exposes nothing to the app.
 */
public final class ActivitiesQueryAccessHelper {

    private final ActivitiesQuery _query;

    private ActivitiesQueryAccessHelper(ActivitiesQuery query) {
        _query = query;
    }

    /**
     * Each getter reads the query at call time; nothing is copied.
     */
    public static ActivitiesQueryAccessHelper decorate(ActivitiesQuery query) {
        return new ActivitiesQueryAccessHelper(query);
    }

    /**
     * POST for a feed query, COMMENT for a comments query.
     */
    public ActivityPost.Type getType() {
        return _query._type;
    }

    /**
     * Null for a comments query.
     */
    @Nullable
    public String getFeed() {
        return _query._feed;
    }

    /**
     * Null for a feed query.
     */
    @Nullable
    public String getParentActivityId() {
        return _query._parentActivityId;
    }

    /**
     * The id given with Filter.NEWER, else null.
     */
    @Nullable
    public String getNewerThanId() {
        // At most one of getNewerThanId and getOlderThanId is non-null; with any other filter, or
        // none, both are null.
        return _query._filter == ActivitiesQuery.Filter.NEWER ? _query._filterActivityId : null;
    }

    /**
     * The id given with Filter.OLDER, else null.
     */
    @Nullable
    public String getOlderThanId() {
        return _query._filter == ActivitiesQuery.Filter.OLDER ? _query._filterActivityId : null;
    }

    public int getLimit() {
        return _query._limit;
    }
}
