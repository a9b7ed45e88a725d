/*
 * Binds activity posts to reusable ActivityContainerView rows and turns each row's taps into
 * EventListener calls that carry the row's position and post. A recycled row is refreshed with the
 * current post and gets a new tap listener on every bind. Subclasses can restyle a row in
 * decorateItem, which runs before the post content is applied.
 */
package im.getsocial.sdk.ui.activities.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.ui.views.ActivityContainerView;
import im.getsocial.sdk.usermanagement.PublicUser;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ActivitiesListAdapter extends ArrayAdapter<ActivityPost> {

  private final EventListener _listener;
  private final Localization _localization;

  public ActivitiesListAdapter(final Context context, List<ActivityPost> objects, EventListener listener, Localization localization) {
    // The resource id is 0 because getView builds its own rows and never uses ArrayAdapter's
    // default inflation.
    super(context, 0, objects);
    _listener = listener;
    _localization = localization;
  }

  @Nonnull
  @Override
  public View getView(final int position, @Nullable View convertView, ViewGroup parent) {
    // A recycled view is assumed to be an ActivityContainerView, since this adapter only ever
    // creates those; the casts below rely on it.
    if (convertView == null) {
      convertView = new ActivityContainerView(getContext());
    }

    final ActivityPost post = getItem(position);

    decorateItem((ActivityContainerView) convertView, post, position);
    ((ActivityContainerView) convertView).updateWithPost(post, _localization);
    ((ActivityContainerView) convertView).setOnActivityEventListener(new ActivityContainerView.OnActivityEventListener() {
      @Override
      public void onLikeButtonClicked(ActivityContainerView view) {
        _listener.onActivityLiked(position, post);
      }

      @Override
      public void onActionButtonClicked(ActivityContainerView postHolder) {
        _listener.onActionButtonClicked(position, post);
      }

      @Override
      public void onCommentsClicked(ActivityContainerView view) {
        _listener.onCommentsClicked(position, post);
      }

      @Override
      public void onLikesClicked(ActivityContainerView view) {
        _listener.onLikesClicked(position, post);
      }

      @Override
      public void onPostClicked(ActivityContainerView postHolder) {
        _listener.onPostClicked(position, post);
      }

      @Override
      public void onUserAvatarClicked(ActivityContainerView postHolder) {
        // Avatar taps pass only the post's author, not the post.
        _listener.onUserAvatarClicked(position, post.getAuthor());
      }

      @Override
      public void onImageClicked(ActivityContainerView postHolder) {
        // Tapping the image acts like the action button when the post has one, and like tapping
        // the post otherwise.
        if (post.hasButton()) {
          _listener.onActionButtonClicked(position, post);
        } else {
          _listener.onPostClicked(position, post);
        }
      }
    });
    return convertView;
  }

  protected void decorateItem(ActivityContainerView postHolder, ActivityPost post, int position) {

  }

  /**
   * Every callback is an empty default, so a subclass overrides only the events it handles.
   */
  public abstract static class EventListener {

    public void onUserAvatarClicked(int position, PublicUser item) {

    }

    public void onActionButtonClicked(int position, ActivityPost post) {

    }

    public void onPostClicked(int position, ActivityPost post) {

    }

    public void onLikesClicked(int position, ActivityPost item) {

    }

    public void onActivityLiked(int position, ActivityPost item) {

    }

    public void onCommentsClicked(int position, ActivityPost item) {

    }
  }
}
