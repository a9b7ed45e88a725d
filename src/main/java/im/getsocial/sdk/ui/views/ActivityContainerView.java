/*
 * Renders one activity post as a card. init inflates the post layout, keeps references to its
 * child views and applies the shared UiStyle. updateWithPost then fills in the author, text,
 * relative timestamp, image, action button, comment and like counts, hiding the optional parts a
 * post lacks. The text, image, action button and likes are set visible again whenever they are
 * present, so the same view can be refilled with another post. setOnActivityEventListener stores
 * one listener and attaches this view as the click handler of its parts, so no taps are handled
 * before it is called; onClick then routes each tap to the matching listener method.
 */
package im.getsocial.sdk.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.PostAuthor;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.sharedl10n.generated.LanguageStrings;
import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.temp.AssetButton;
import im.getsocial.sdk.ui.temp.MultiTextView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ActivityContainerView extends RelativeLayout implements View.OnClickListener {

    /**
     * Millisecond constants that set the thresholds in getRelativeTime; the one-second value also
     * converts the post's creation time from seconds to milliseconds.
     */
    private static final long _1_SECOND_IN_MILLIS = TimeUnit.SECONDS.toMillis(1);
    private static final long _30_SECONDS_IN_MILLIS = TimeUnit.SECONDS.toMillis(30);
    private static final long _1_MINUTE_IN_MILLIS = TimeUnit.MINUTES.toMillis(1);
    private static final long _1_HOUR_IN_MILLIS = TimeUnit.HOURS.toMillis(1);
    private static final long _1_DAY_IN_MILLIS = TimeUnit.DAYS.toMillis(1);
    /**
     * A week is 7 days; at 21 days or more the timestamp switches from relative text to an
     * absolute date.
     */
    private static final long _1_WEEK_IN_MILLIS = TimeUnit.DAYS.toMillis(7);
    private static final long _3_WEEKS_IN_MILLIS = TimeUnit.DAYS.toMillis(21);

    private ImageView _userAvatar;
    private TextView _userName;
    private TextView _contentText;
    private TextView _timeStampText;
    private AspectRatioImageView _contentImage;
    private AssetButton _actionButton;
    private MultiTextView _commentsText;
    private MultiTextView _likesText;
    private AssetButton _likeButton;
    private View _divider;
    private OnActivityEventListener _listener;
    private UiStyle _uiStyle;

    public ActivityContainerView(Context context) {
        super(context);
        init();
    }

    public ActivityContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActivityContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public ActivityContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Relies on init having run in every constructor, because each setter writes to the cached
     * child views.
     */
    public void updateWithPost(ActivityPost post, Localization localization) {
        updateWithAuthor(post.getAuthor());

        if (post.hasText()) {
            setContentText(post.getText());
        } else {
            _contentText.setVisibility(GONE);
        }
        setTimeStamp(post.getCreatedAt(), localization);

        if (post.hasImage()) {
            setContentImage(post.getImageUrl());
        } else {
            _contentImage.setVisibility(GONE);
        }

        if (post.hasButton()) {
            setActionButton(post);
        } else {
            _actionButton.setVisibility(GONE);
        }

        // The comments row is styled even for a zero count, unlike the likes row, which is hidden
        // unless the count is above zero.
        setComments(post.getCommentsCount(), localization);

        if (post.getLikesCount() > 0) {
            setLikes(post.getLikesCount(), localization);
        } else {
            _likesText.setVisibility(GONE);
        }

        setLikeButton(post.isLikedByMe());
    }

    public void setTimeStamp(long createdDate, Localization localization) {
        // createdDate is in seconds and is multiplied by 1000 to compare with the current time in
        // milliseconds; for example, 1,700,000,000 becomes 1,700,000,000,000 ms.
        _timeStampText.setText(getRelativeTime(createdDate * _1_SECOND_IN_MILLIS, System.currentTimeMillis(), localization));
    }

    public void setContentImage(String imageUrl) {
        _contentImage.setVisibility(VISIBLE);
        _uiStyle.setImageStyle(imageUrl, _contentImage);
    }

    public void setContentText(String text) {
        _contentText.setVisibility(VISIBLE);
        _contentText.setText(text);
    }

    public void setActionButton(ActivityPost post) {
        _actionButton.setVisibility(VISIBLE);
        _actionButton.setText(post.getButtonTitle());
        // The title becomes the visible label, and the post's button action is stored as the
        // button's tag.
        _actionButton.setTag(post.getButtonAction());
    }

    public void updateWithAuthor(PostAuthor author) {
        _userName.setText(author.getDisplayName());

        _uiStyle.setAvatarStyle(author.getAvatarUrl(), _userAvatar);
        _uiStyle.setVerifiedBadge(author.isVerified(), _userName);
    }

    public void setOnActivityEventListener(OnActivityEventListener listener) {
        _listener = listener;
        _likeButton.setOnClickListener(this);
        _actionButton.setOnClickListener(this);
        _commentsText.setOnClickListener(this);
        _likesText.setOnClickListener(this);
        _userAvatar.setOnClickListener(this);
        _contentImage.setOnClickListener(this);
        // The card itself catches taps on any part without its own click listener, which reach
        // onPostClicked.
        setOnClickListener(this);
    }

    public void setComments(int commentsCount, Localization localization) {
        _uiStyle.setCommentsStyle(commentsCount, _commentsText, localization);
    }

    public void setLikes(int likesCount, Localization localization) {
        _likesText.setVisibility(VISIBLE);
        _uiStyle.setLikesStyle(likesCount, _likesText, localization);
    }

    public void setLikeButton(boolean likedByMe) {
        _uiStyle.setLikeButtonStyle(likedByMe, _likeButton);
    }

    public void setFullWidthDivider() {
        // The cast assumes the divider sits in a FrameLayout; any other parent type throws
        // ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) _divider.getLayoutParams();
        // On API 17 and up a start margin takes precedence over the left margin, so it is cleared
        // separately before the four plain margins are zeroed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params.setMarginStart(0);
        }
        params.setMargins(0, 0, 0, 0);
    }

    public void hideCommentsSection() {
        _commentsText.setVisibility(GONE);
    }

    public void setMaxLines(int maxLines) {
        _contentText.setMaxLines(maxLines);
    }

    /**
     * Must run before any public setter, because they all use the view fields and _uiStyle
     * assigned here.
     */
    private void init() {
        inflate(getContext(), R.layout.item_activity_post, this);

        _uiStyle = UiStyle.styleWith(getContext());

        _userAvatar = (ImageView) findViewById(R.id.image_view_user_avatar);
        _userName = (TextView) findViewById(R.id.text_view_user_name);
        _contentText = (TextView) findViewById(R.id.text_view_activity_text);
        _timeStampText = (TextView) findViewById(R.id.text_view_posted_time);
        _contentImage = (AspectRatioImageView) findViewById(R.id.image_view_activity_image);
        _actionButton = (AssetButton) findViewById(R.id.button_action);
        _commentsText = (MultiTextView) findViewById(R.id.text_view_comments);
        _likesText = (MultiTextView) findViewById(R.id.text_view_likes);
        _likeButton = (AssetButton) findViewById(R.id.button_like);
        _divider = findViewById(R.id.divider);

        setStyles();
    }

    private void setStyles() {
        _uiStyle.setDividerStyle(_divider);
        _uiStyle.setActionButtonStyle(_actionButton);
        _uiStyle.setNameStyle(_userName);
        _uiStyle.setContentTextStyle(_contentText);
        _uiStyle.setTimeStyle(_timeStampText);
        // The image's aspect ratio comes from the global UI configuration rather than from each
        // post's image.
        _contentImage.setRatio(UiConfig.getInstance().getModel().getUiElements().getActivityImage().getAspectRatio().getRatio());
        // The content text starts limited to one line; setMaxLines lets a caller raise the limit,
        // for example on a detail screen.
        _contentText.setMaxLines(1);
    }

    /**
     * Picks the first band the age falls into. For example, a diff of 5,400,000 ms (1.5 h) gives
     * 1.0 hours, and 10 days gives 10/7 ≈ 1.43, floored to 1.0 weeks. A negative diff, meaning a
     * time in the future, falls into the "just now" band.
     */
    private String getRelativeTime(long time, long currentTime, Localization localization) {
        long diff = currentTime - time;

        String result;

        LanguageStrings languageStringsResource = localization.strings();

        if (diff < _30_SECONDS_IN_MILLIS) {
            result = languageStringsResource.TimestampJustNow;
        } else if (diff < _1_MINUTE_IN_MILLIS) {
            // The division is between longs, so it already truncates and floor only turns the
            // result into a double; this band covers 30 to 59 seconds.
            result = String.format(languageStringsResource.TimestampSeconds, Math.floor(diff / _1_SECOND_IN_MILLIS));
        } else if (diff < _1_HOUR_IN_MILLIS) {
            result = String.format(languageStringsResource.TimestampMinutes, Math.floor(diff / _1_MINUTE_IN_MILLIS));
        } else if (diff < _1_DAY_IN_MILLIS) {
            result = String.format(languageStringsResource.TimestampHours, Math.floor((double) diff / _1_HOUR_IN_MILLIS));
        } else if (diff < _1_WEEK_IN_MILLIS) {
            result = String.format(languageStringsResource.TimestampDays, Math.floor((double) diff / _1_DAY_IN_MILLIS));
        } else if (diff < _3_WEEKS_IN_MILLIS) {
            result = String.format(languageStringsResource.TimestampWeeks, Math.floor((double) diff / _1_WEEK_IN_MILLIS));
        } else {
            // A fresh formatter is built on each call, using the device's default locale for the
            // dd/MM/yy date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
            // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so
            // the long time is passed directly.
            result = dateFormat.format(time);
        }

        return result;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id; any other id, including the card itself, falls
        // through to onPostClicked.
        if (view.getId() == R.id.button_like) {
            _listener.onLikeButtonClicked(this);
        } else if (view.getId() == R.id.button_action) {
            _listener.onActionButtonClicked(this);
        } else if (view.getId() == R.id.text_view_comments) {
            _listener.onCommentsClicked(this);
        } else if (view.getId() == R.id.text_view_likes) {
            _listener.onLikesClicked(this);
        } else if (view.getId() == R.id.image_view_user_avatar) {
            _listener.onUserAvatarClicked(this);
        } else if (view.getId() == R.id.image_view_activity_image) {
            _listener.onImageClicked(this);
        } else {
            _listener.onPostClicked(this);
        }
    }

    /**
     * An abstract class with empty default methods, so a subclass overrides only the events it
     * needs.
     */
    public static abstract class OnActivityEventListener {
        public void onLikeButtonClicked(ActivityContainerView view) {}

        public void onActionButtonClicked(ActivityContainerView view) {}

        public void onCommentsClicked(ActivityContainerView view) {}

        public void onLikesClicked(ActivityContainerView view) {}

        public void onPostClicked(ActivityContainerView view) {}

        public void onUserAvatarClicked(ActivityContainerView view) {}

        public void onImageClicked(ActivityContainerView view) {}
    }

}
