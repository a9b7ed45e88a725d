package im.getsocial.sdk.ui.activities.likers;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.internal.UiContext;
import im.getsocial.sdk.ui.views.UiStyle;
import im.getsocial.sdk.ui.window.WindowContentMvp;
import im.getsocial.sdk.usermanagement.PublicUser;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of users, each row an avatar and a display name.
 */
public class ActivityLikersView extends WindowContentMvp.View<ActivityLikersPresenter> {
    /**
     * The adapter holds this exact list, so it is changed in place.
     */
    private final List<PublicUser> _likers = new ArrayList<>();
    /**
     * Null until onViewCreated, so addLikers must not be called before it.
     */
    private ArrayAdapter<PublicUser> _adapter;

    public ActivityLikersView(UiContext uiContext) {
        super(uiContext);
    }

    public void addLikers(List<PublicUser> likers) {
        _likers.addAll(likers);
        _adapter.notifyDataSetChanged();
    }

    @Override
    protected android.view.View createContentView() {
        // Inflated with no parent, so the layout params of the layout's root element are not
        // applied here.
        return LayoutInflater.from(getContext()).inflate(R.layout.contentview_activity_likers, null);
    }

    @Override
    protected void onViewCreated() {
        ListView likersList = findViewById(R.id.list_view_activity_likers, ListView.class);
        _adapter = new LikersAdapter();
        likersList.setAdapter(_adapter);
        // AbsListView also calls onScroll after layout, not only on user scrolls, so a first page
        // that fits on screen asks for the next one without any scrolling.
        likersList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The last row in sight asks for the next page; the model ignores the call while
                // one is loading or when none is left.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    getPresenter().onScrolledToBottom();
                }
            }
        });

        // Shows the loading state until the first page arrives.
        showLoading();
    }

    /**
     * An inner class, so it can read the view's context and the _likers list.
     */
    private class LikersAdapter extends ArrayAdapter<PublicUser> {

        LikersAdapter() {
            // Resource id 0 because getView inflates the row itself.
            super(ActivityLikersView.this.getContext(), 0, _likers);
        }

        @Override
        public android.view.View getView(int position, android.view.View convertView, ViewGroup parent) {
            UiStyle style = UiStyle.styleWith(getContext());
            // The name style is set only on new rows; recycled rows keep it, because it does not
            // depend on the liker.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_activity_liker, parent, false);
                style.setNameStyle((TextView) convertView.findViewById(R.id.text_view_user_name));
            }
            // Reads from _likers, the list that addLikers grows.
            PublicUser liker = getItem(position);

            ((TextView) convertView.findViewById(R.id.text_view_user_name)).setText(liker.getDisplayName());
            // Set on every call, so a recycled row does not show the previous liker's avatar.
            style.setAvatarStyle(liker.getAvatarUrl(), (ImageView) convertView.findViewById(R.id.image_view_user_avatar));
            return convertView;
        }
    }
}
