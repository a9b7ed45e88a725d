/*
 * Builds the Android comments screen: a list whose header shows the parent post and a load-more
 * button, a bottom overscroll view that triggers loading newer comments, and an input bar for
 * posting. createContentView creates the list, and onViewCreated then configures it and creates
 * the adapter and the header views. Setters that touch _activity, _loadMoreButtonContainer or
 * _adapter therefore work only after that point. The adapter reads the _comments list, which
 * setActivities refills in place, and user actions are passed to the presenter or to the event
 * listener.
 */
package im.getsocial.sdk.ui.activities.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.activities.internal.ActivitiesListAdapter;
import im.getsocial.sdk.ui.activities.internal.ActivitiesMvp;
import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.configuration.model.UiButton;
import im.getsocial.sdk.ui.internal.UiContext;
import im.getsocial.sdk.ui.temp.AssetButton;
import im.getsocial.sdk.ui.temp.OverscrollView;
import im.getsocial.sdk.ui.temp.OverscrollingListView;
import im.getsocial.sdk.ui.views.ActivityContainerView;
import im.getsocial.sdk.ui.views.InputContainer;
import im.getsocial.sdk.ui.views.UiStyle;

import java.util.ArrayList;
import java.util.List;

class CommentsView extends CommentsMvp.View {
    /**
     * Line limit for post text, applied to both the header post and each comment row.
     */
    private static final int CONTENT_TEXT_MAX_LINES = 100;

    private OverscrollingListView _commentsList;
    private InputContainer _postCommentContainer;
    private ActivityContainerView _activity;
    /**
     * Shared with the adapter, so it is cleared and refilled instead of being replaced.
     */
    private final List<ActivityPost> _comments = new ArrayList<>();
    private ActivitiesMvp.View.EventListener _eventListener;
    private ArrayAdapter<ActivityPost> _adapter;
    private final Localization _localization;
    private View _loadMoreButtonContainer;

    CommentsView(UiContext context, Localization localization) {
        super(context);
        _localization = localization;
    }

    @Override
    public void setActivities(List<ActivityPost> comments) {
        _comments.clear();
        _comments.addAll(comments);
        _adapter.notifyDataSetChanged();
    }

    @Override
    public void clearInput() {
        _postCommentContainer.clearText();
    }

    @Override
    public void setPostEnabled(boolean enabled) {
        _postCommentContainer.setPostButtonEnabled(enabled);
    }

    @Override
    public void setEventListener(ActivitiesMvp.View.EventListener eventListener) {
        // This value is only stored here. The adapter receives it when configureUi creates the
        // adapter, so a listener set after onViewCreated does not reach the comment rows.
        _eventListener = eventListener;
    }

    @Override
    public void hideBottomLoading() {
        _commentsList.onBottomLoadingFinished();
    }

    @Override
    public void setCurrentPost(ActivityPost post) {
        _activity.updateWithPost(post, _localization);
    }


    @Override
    public void setCurrentPostEventListener(ActivityContainerView.OnActivityEventListener postEventListener) {
        _activity.setOnActivityEventListener(postEventListener);
    }

    @Override
    public void setLoadMoreButtonVisible(boolean visibility) {
        _loadMoreButtonContainer.setVisibility(visibility ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void scrollToBottom() {
        // The header takes list position 0, so with 3 comments the rows sit at positions 1 to 3,
        // and position 3, the list size, is the last comment.
        _commentsList.smoothScrollToPosition(_comments.size());
    }

    @Override
    public android.view.View createContentView() {
        android.view.View contentView = LayoutInflater.from(getContext()).inflate(R.layout.contentview_comments, null);

        // Created here because configureUi, which runs later from onViewCreated, adds the header
        // and the adapter to this list.
        _commentsList = new OverscrollingListView(getContext(), null, new BottomOverscrollView(getContext()));

        FrameLayout listLayout = (FrameLayout) contentView.findViewById(R.id.list_view_comments);
        listLayout.addView(_commentsList);
        return contentView;
    }

    @Override
    public void onViewCreated() {
        _postCommentContainer = findViewById(R.id.post_comment_container, InputContainer.class);
        _postCommentContainer.setOnPostListener(new InputContainer.OnPostListener() {
            @Override
            public void onPost(String text) {
                getPresenter().onPostButtonClicked(text);
            }
        });
        configureUi();
        showLoading();
    }

    @Override
    protected final void onViewHideToBackStack() {
        super.onViewHideToBackStack();
        // Ends any bottom loading state on the list when the screen moves to the back stack.
        hideBottomLoading();
    }

    private void configureUi() {
        _postCommentContainer.setHint(_localization.strings().CommentsPostPlaceholder);
        _postCommentContainer.setBackgroundColor(UiConfig.getInstance().getModel().getUiElements().getCommentInputBar().getBgColor().getColor());
        UiStyle.styleWith(getContext()).setInputContainerStyle(_postCommentContainer);

        _adapter = new ActivitiesListAdapter(getContext(), _comments, _eventListener, _localization) {
            @Override
            protected void decorateItem(ActivityContainerView activityContainerView, ActivityPost activityPost, int position) {
                // Each comment row gets the configured comment background, hides its comments
                // section and uses the same line limit as the header post.
                activityContainerView.setBackgroundColor(UiConfig.getInstance().getModel().getUiElements().getActivityComment().getBgColor().getColor());
                activityContainerView.hideCommentsSection();
                activityContainerView.setMaxLines(CONTENT_TEXT_MAX_LINES);
            }
        };
        // Before Android 4.4 a header can only be added before the adapter is set.
        _commentsList.addHeaderView(createHeaderView());
        _commentsList.setAdapter(_adapter);
        _commentsList.setDivider(null);

        // Kept hidden until the presenter's onActivitiesUpdate compares the number of comments
        // shown with the post's comment count.
        setLoadMoreButtonVisible(false);
    }

    private android.view.View createHeaderView() {
        LinearLayout headerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.header_comments_view, null);

        _activity = (ActivityContainerView) headerView.findViewById(R.id.header_activity_post_view);
        // This creates _activity, which setCurrentPost and setCurrentPostEventListener both depend
        // on.
        _activity.setFullWidthDivider();
        _activity.setMaxLines(CONTENT_TEXT_MAX_LINES);

        AssetButton loadMore = (AssetButton) headerView.findViewById(R.id.load_more_button);
        loadMore.setText(_localization.strings().CommentsMoreCommentsButton);
        UiButton button = UiConfig.getInstance().getModel().getUiElements().getLoadMoreButton();
        UiStyle.styleWith(getContext()).setButtonStyle(loadMore, button);

        loadMore.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                getPresenter().onLoadOlderClicked();
            }
        });
        // setLoadMoreButtonVisible shows or hides this container, not the button itself.
        _loadMoreButtonContainer = headerView.findViewById(R.id.load_more_button_container);
        _loadMoreButtonContainer.setBackgroundColor(UiConfig.getInstance().getModel().getUiElements().getActivityComment().getBgColor().getColor());

        return headerView;
    }

    private class BottomOverscrollView extends OverscrollView {

        public BottomOverscrollView(Context context) {
            // Passes the pull-up and release texts to the overscroll view. The Runnable asks the
            // presenter to load newer comments, and hideBottomLoading, called after newer comments
            // load or when the screen is hidden, ends the list's bottom loading state.
            super(context, _localization.strings().PullUpToLoadMore, _localization.strings().ReleaseToLoadMore, new Runnable() {
                @Override
                public void run() {
                    getPresenter().onScrolledToBottom();
                }
            });
        }
    }
}
