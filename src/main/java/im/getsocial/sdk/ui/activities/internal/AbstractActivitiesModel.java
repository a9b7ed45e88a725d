/*
 * Keeps activity posts in an in-memory store keyed by post id and pages that store against the
 * GetSocial activities API. The model registers itself as the store's update listener, so store
 * changes reach the presenter through onDataUpdate. Loading older posts appends a page after the
 * last non-sticky stored post, and loading newer posts prepends a page before the first non-sticky
 * one. Both use the subclass's base query limited to the page size. Likes are shown at once
 * through a predicted post, which is then replaced by the server result or rolled back to the
 * original.
 */
package im.getsocial.sdk.ui.activities.internal;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.ui.activities.internal.prediction.Predictor;
import im.getsocial.sdk.ui.activities.storage.Storage;
import im.getsocial.sdk.ui.activities.storage.StorageImpl;

import java.util.List;

public abstract class AbstractActivitiesModel<TPresenter extends ActivitiesMvp.Presenter> extends ActivitiesMvp.Model<TPresenter> implements Storage.OnDataUpdateListener<ActivityPost> {

  /**
   * Posts are identified by ActivityPost.getId(), which is the key that replace and getById use to
   * find the stored post.
   */
  private final Storage<String, ActivityPost> _activityPostStorage = new StorageImpl<String, ActivityPost>() {
    @Override
    protected String getId(ActivityPost item) {
      return item.getId();
    }
  };
  private final int _pageSize;

  protected final Localization _localization;

  public AbstractActivitiesModel(Localization localization, int pageSize) {
    // The model listens from construction on, so every store change made by later loads and likes
    // is forwarded to the presenter.
    getActivityPostStorage().addOnDataUpdateListener(this);
    _localization = localization;
    _pageSize = pageSize;
  }

  @Override
  public void likeActivity(final ActivityPost post, final boolean isLiked) {
    // The prediction is built from the post alone by Predictor, not from isLiked, and is stored
    // before the request so the view updates immediately.
    final ActivityPost predicted = Predictor.inverseLiked(post);
    getActivityPostStorage().replace(predicted);

    GetSocial.likeActivity(post.getId(), isLiked, new Callback<ActivityPost>() {
      @Override
      public void onSuccess(ActivityPost result) {
        // The server's post overwrites the prediction even if the two match.
        getActivityPostStorage().replace(result);
      }

      @Override
      public void onFailure(GetSocialException exception) {
        // Roll back the predicted post only if nothing has replaced it meanwhile
        if (predicted == getActivityPostStorage().getById(predicted.getId())) {
          getActivityPostStorage().replace(post);
        }
        // The error is reported whether or not the rollback happened.
        getPresenter().onError(exception);
      }
    });
  }

  @Override
  public void loadOlder() {
    ActivitiesQuery query = createLimitedQuery();
    // With an empty store, or one holding only sticky posts, no filter is added and the first page
    // of the base query is requested.
    if (getLastActivityId() != null) {
      query.withFilter(ActivitiesQuery.Filter.OLDER, getLastActivityId());
    }

    GetSocial.getActivities(query, new Callback<List<ActivityPost>>() {
      @Override
      public void onSuccess(List<ActivityPost> result) {
        // Older posts go to the end of the stored list, newer ones to the start.
        getActivityPostStorage().addToEnd(result);
        getPresenter().onLoadingOlderFinished();
      }

      @Override
      public void onFailure(GetSocialException exception) {
        // The finished signal is sent on failure too, so the presenter can end its loading state
        // before handling the error.
        getPresenter().onLoadingOlderFinished();
        getPresenter().onError(exception);
      }
    });
  }

  @Override
  public void loadNewer() {
    ActivitiesQuery query = createLimitedQuery();
    if (getFirstActivityId() != null) {
      query.withFilter(ActivitiesQuery.Filter.NEWER, getFirstActivityId());
    }
    GetSocial.getActivities(query, new Callback<List<ActivityPost>>() {
      @Override
      public void onSuccess(List<ActivityPost> result) {
        getActivityPostStorage().addToStart(result);
        getPresenter().onLoadingNewerFinished();
      }

      @Override
      public void onFailure(GetSocialException exception) {
        getPresenter().onLoadingNewerFinished();
        getPresenter().onError(exception);
      }
    });
  }

  @Override
  public Storage<String, ActivityPost> getActivityPostStorage() {
    return _activityPostStorage;
  }

  @Override
  public void onDataUpdate(List<ActivityPost> data) {
    getPresenter().onActivitiesUpdate(data);
  }

  protected List<ActivityPost> getStoredActivities() {
    return getActivityPostStorage().getAll();
  }

  protected ActivitiesQuery createLimitedQuery() {
    // Every paging request is capped at the page size given to the constructor.
    return createBaseQuery().withLimit(_pageSize);
  }

  // Id of the last stored post that is not sticky, or null
  private String getLastActivityId() {
    final List<ActivityPost> activityPosts = getStoredActivities();
    for (int i = activityPosts.size() - 1; i >= 0; i--) {
      ActivityPost post = activityPosts.get(i);
      // A post with getStickyStart or getStickyEnd above zero is never used as a paging anchor.
      // For stored posts [sticky A, B, C], the last id is C and the first id is B.
      if (post.getStickyEnd() <= 0 && post.getStickyStart() <= 0) {
        return post.getId();
      }
    }
    return null;
  }

  // Id of the first stored post that is not sticky, or null
  private String getFirstActivityId() {
    final List<ActivityPost> activityPosts = getStoredActivities();
    for (int i = 0; i < activityPosts.size(); i++) {
      ActivityPost post = activityPosts.get(i);
      if (post.getStickyEnd() <= 0 && post.getStickyStart() <= 0) {
        return post.getId();
      }
    }
    return null;
  }

  protected abstract ActivitiesQuery createBaseQuery();
}
