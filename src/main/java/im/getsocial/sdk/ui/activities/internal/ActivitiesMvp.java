/*
 * Groups the MVP contracts for activity screens on top of the WindowContentMvp base classes. The
 * presenter implements both event handler interfaces, so it takes user input from the view and
 * results from the model. The view renders posts and exposes input, loading and listener controls.
 * The model loads, pages, posts and likes activities and exposes the store holding them.
 */
package im.getsocial.sdk.ui.activities.internal;

import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.ActivityPostContent;
import im.getsocial.sdk.ui.activities.storage.Storage;
import im.getsocial.sdk.ui.internal.UiContext;
import im.getsocial.sdk.ui.window.WindowContentMvp;

import java.util.List;

public final class ActivitiesMvp {

  /**
   * Each concrete presenter must implement both the view's and the model's EventHandler methods.
   */
  public static abstract class Presenter<TView extends View, TModel extends Model> extends WindowContentMvp.Presenter<TView, TModel> implements View.EventHandler, Model.EventHandler {
    public Presenter(TView view, TModel model) {
      super(view, model);
    }
  }

  public static abstract class View<TPresenter extends Presenter> extends WindowContentMvp.View<TPresenter> {

    public View(UiContext uiContext) {
      super(uiContext);
    }

    public abstract void setActivities(List<ActivityPost> activityPosts);

    public abstract void clearInput();

    public abstract void setPostEnabled(boolean enabled);

    public abstract void setEventListener(EventListener eventListener);

    public abstract void hideBottomLoading();

    /**
     * Because it extends the adapter's listener, a view event listener can be handed straight to
     * ActivitiesListAdapter.
     */
    public abstract static class EventListener extends ActivitiesListAdapter.EventListener {

    }

    public interface EventHandler {

      void onScrolledToBottom();

      void onPostButtonClicked(String postText);
    }
  }

  public static abstract class Model<TPresenter extends Presenter> extends WindowContentMvp.Model<TPresenter> {

    public abstract void loadActivities();

    public abstract void loadNewer();

    public abstract void postActivity(ActivityPostContent content);

    public abstract void loadOlder();

    public abstract void likeActivity(ActivityPost item, boolean isLiked);

    /**
     * The store returned here is the one whose updates AbstractActivitiesModel forwards to
     * onActivitiesUpdate.
     */
    public abstract Storage<String, ActivityPost> getActivityPostStorage();

    public interface EventHandler {

      void onActivityPosted();

      void onActivityPostFailed(GetSocialException exception);

      void onLoadingAllFinished();

      /**
       * AbstractActivitiesModel calls this on both success and failure of loadOlder.
       */
      void onLoadingOlderFinished();

      void onLoadingNewerFinished();

      void onLoadingFailed(GetSocialException exception);

      /**
       * Receives the store's post list after each change, not just the new posts.
       */
      void onActivitiesUpdate(List<ActivityPost> activityPosts);
    }
  }

}
