/*
 * Android view for the feed: a list with a post input floating at its start and overscroll headers
 * at top and bottom, backed by an adapter over this class's own list of posts. Pulling down past
 * the top header calls onPulledToRefresh, and pulling up past the bottom header calls
 * onScrolledToBottom. setActivities refills that list and tells the adapter to redraw. Calls must
 * come in order: createContentView creates the input and list that onViewCreated configures.
 * setEventListener must come before onViewCreated, since configureUi hands the listener's current
 * value to the adapter when it is built.
 */
package im.getsocial.sdk.ui.activities.feed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.activities.internal.ActivitiesListAdapter;
import im.getsocial.sdk.ui.activities.internal.ActivitiesMvp;
import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.internal.UiContext;
import im.getsocial.sdk.ui.temp.OverscrollView;
import im.getsocial.sdk.ui.temp.OverscrollingListView;
import im.getsocial.sdk.ui.temp.PlaceholderView;
import im.getsocial.sdk.ui.views.ActivityContainerView;
import im.getsocial.sdk.ui.views.InputContainer;

import java.util.ArrayList;
import java.util.List;

public class ActivityFeedView extends ActivityFeedMvp.View {
    /**
     * Each post's container is limited to three lines through decorateItem.
     */
    private static final int ACTIVITY_MAX_LINES = 3;
    /**
     * Final and refilled in place, because this same instance is handed to the adapter in
     * configureUi.
     */
    private final List<ActivityPost> _activityPosts = new ArrayList<>();
    private final Localization _localization;

    private ActivitiesListAdapter _adapter;
    private OverscrollingListView _activitiesList;
    private InputContainer _inputContainer;
    private ActivitiesMvp.View.EventListener _eventListener;
    private FrameLayout _containerView;

    public ActivityFeedView(UiContext uiContext, Localization localization) {
        super(uiContext);
        _localization = localization;
    }

    @Override
    public void setEventListener(ActivitiesMvp.View.EventListener eventListener) {
        _eventListener = eventListener;
    }

    @Override
    public void setActivities(List<ActivityPost> activities) {
        // The contents are replaced with clear then addAll, keeping the list instance, before the
        // adapter is notified.
        _activityPosts.clear();
        _activityPosts.addAll(activities);
        _adapter.notifyDataSetChanged();
    }

    @Override
    public void clearInput() {
        _inputContainer.clearText();
    }

    @Override
    public void setPostEnabled(boolean isPostEnabled) {
        _inputContainer.setPostButtonEnabled(isPostEnabled);
    }

    @Override
    public android.view.View createContentView() {
        android.view.View v = LayoutInflater.from(getContext()).inflate(R.layout.contentview_activities, null);

        _inputContainer = new InputContainer(getContext());

        _activitiesList = new OverscrollingListView(getContext(), new TopOverscrollView(getContext()), new BottomOverscrollView(getContext()));
        // The input container is added as a floating view at the start of the list, above the
        // first post.
        _activitiesList.addFloatingViewAtStart(_inputContainer);

        _containerView = (FrameLayout) v.findViewById(R.id.container_activities);
        _containerView.addView(_activitiesList);

        return v;
    }

    @Override
    public void onViewCreated() {
        _inputContainer.setOnPostListener(new InputContainer.OnPostListener() {
            @Override
            public void onPost(String message) {
                getPresenter().onPostButtonClicked(message);
            }
        });

        configureUi();

        // The view starts in its loading state until the presenter gets data and updates it.
        showLoading();
    }

    @Override
    protected final void onViewHideToBackStack() {
        super.onViewHideToBackStack();

        // Both overscroll loaders are reset when the view goes to the back stack, so neither is
        // still shown as loading when the view returns.
        _activitiesList.onTopLoadingFinished();
        _activitiesList.onBottomLoadingFinished();
    }

    @Override
    public void hideBottomLoading() {
        _activitiesList.onBottomLoadingFinished();
    }

    @Override
    public void showNoActivitiesView() {
        PlaceholderView.showInView(_containerView, _localization.strings().ActivityAllNoActivitiesPlaceholderTitle,
                _localization.strings().ActivityAllNoActivitiesPlaceholderMessage,
                UiConfig.getInstance().getModel().getUiElements().getNoActivityPlaceholder().getBgImageFileName());

        // The placeholder is added to the same frame, so the list, with its floating input, is
        // brought back on top to stay drawn above it.
        _containerView.bringChildToFront(_activitiesList);
    }

    @Override
    public void hideNoActivitiesView() {
        PlaceholderView.hideInView(_containerView);
    }

    @Override
    public void hideTopLoading() {
        _activitiesList.onTopLoadingFinished();
    }

    private void configureUi() {
        _inputContainer.setBackgroundColor(UiConfig.getInstance().getModel().getUiElements().getActivityInputBars().getBgColor().getColor());
        _inputContainer.setHint(_localization.strings().ActivityPostPlaceholder);

        _adapter = new ActivitiesListAdapter(getContext(), _activityPosts, _eventListener, _localization) {
            @Override
            protected void decorateItem(ActivityContainerView containerView, ActivityPost post, int position) {
                containerView.setMaxLines(ACTIVITY_MAX_LINES);
            }
        };

        _activitiesList.setAdapter(_adapter);

        // A null divider removes the separator lines between rows.
        _activitiesList.setDivider(null);
    }

    /**
     * Header above the list; releasing it after a pull runs onPulledToRefresh, which loads newer
     * posts.
     */
    private class TopOverscrollView extends OverscrollView {
        public TopOverscrollView(Context context) {
            super(
                    context,
                    _localization.strings().PullDownToRefresh,
                    _localization.strings().ReleaseToRefresh,
                    new Runnable() {
                        @Override
                        public void run() {
                            getPresenter().onPulledToRefresh();
                        }
                    });

            // Bottom gravity keeps the header's content against the edge next to the list's first
            // row.
            setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Footer below the list; releasing it after a pull runs onScrolledToBottom, which loads older
     * posts.
     */
    private class BottomOverscrollView extends OverscrollView {
        public BottomOverscrollView(Context context) {
            super(
                    context,
                    _localization.strings().PullUpToLoadMore,
                    _localization.strings().ReleaseToLoadMore,
                    new Runnable() {
                        @Override
                        public void run() {
                            getPresenter().onScrolledToBottom();
                        }
                    });
        }
    }
}
