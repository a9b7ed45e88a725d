package im.getsocial.sdk.activities;

import im.getsocial.sdk.core.util.TextUtils;

import java.util.Date;

import javax.annotation.Nullable;

/**
 * A post in a feed or a comment under a post, as the server returned it. Immutable; build it with
 * builder(). Times are Unix seconds.
 */
public final class ActivityPost {

    /**
     * A post lives in a feed; a comment lives under a post.
     */
    public enum Type {
        POST,
        COMMENT
    }

    private final String _id;
    private final PostAuthor _author;
    @Nullable
    private final String _text;
    @Nullable
    private final String _imageUrl;
    @Nullable
    private final String _buttonTitle;
    @Nullable
    private final String _buttonAction;
    private final long _createdAt;
    private final int _commentsCount;
    private final int _likesCount;
    private final boolean _likedByMe;
    private final long _stickyStart;
    private final long _stickyEnd;
    @Nullable
    private final String _feedId;

    /**
     * Copies each field, so changing the builder afterwards leaves posts already built untouched.
     */
    private ActivityPost(Builder builder) {
        _id = builder._id;
        _author = builder._author;
        _text = builder._text;
        _imageUrl = builder._imageUrl;
        _buttonTitle = builder._buttonTitle;
        _buttonAction = builder._buttonAction;
        _createdAt = builder._createdAt;
        _commentsCount = builder._commentsCount;
        _likesCount = builder._likesCount;
        _likedByMe = builder._likedByMe;
        _stickyStart = builder._stickyStart;
        _stickyEnd = builder._stickyEnd;
        _feedId = builder._feedId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return _id;
    }

    public PostAuthor getAuthor() {
        return _author;
    }

    @Nullable
    public String getText() {
        return _text;
    }

    /**
     * Blank text counts as none.
     */
    public boolean hasText() {
        return !TextUtils.isEmptyTrimmed(_text);
    }

    @Nullable
    public String getImageUrl() {
        return _imageUrl;
    }

    /**
     * A blank image URL counts as none.
     */
    public boolean hasImage() {
        return !TextUtils.isEmptyTrimmed(_imageUrl);
    }

    @Nullable
    public String getButtonTitle() {
        return _buttonTitle;
    }

    @Nullable
    public String getButtonAction() {
        return _buttonAction;
    }

    /**
     * Only a button with both a non-blank title and a non-blank action counts, as when posting.
     */
    public boolean hasButton() {
        return !TextUtils.isEmptyTrimmed(_buttonTitle) && !TextUtils.isEmptyTrimmed(_buttonAction);
    }

    public long getCreatedAt() {
        return _createdAt;
    }

    public int getCommentsCount() {
        return _commentsCount;
    }

    public int getLikesCount() {
        return _likesCount;
    }

    public boolean isLikedByMe() {
        return _likedByMe;
    }

    /**
     * 0 when the post is not sticky.
     */
    public long getStickyStart() {
        return _stickyStart;
    }

    /**
     * 0 when the post is not sticky.
     */
    public long getStickyEnd() {
        return _stickyEnd;
    }

    /**
     * True when the date falls inside the sticky window, both ends included, e.g. a window of
     * 1000..2000 holds the dates of seconds 1000 and 2000. A post with a start or end of 0 or less is
     * never sticky.
     */
    public boolean isStickyAt(Date date) {
        // An unset bound is 0, so a post built without stickyStart and stickyEnd is never sticky.
        if (_stickyStart <= 0 || _stickyEnd <= 0) {
            return false;
        }
        // Integer division drops the milliseconds: 2000999 ms gives second 2000, still inside a
        // window ending at 2000. The date is read only after the check above, so a null date
        // throws only for a post with both bounds set.
        long seconds = date.getTime() / 1000;
        return _stickyStart <= seconds && seconds <= _stickyEnd;
    }

    /**
     * The feed the post belongs to: "g-global" or the name of a custom feed.
     */
    @Nullable
    public String getFeedId() {
        return _feedId;
    }

    /**
     * Each setter returns this builder, so calls chain; build() can be called more than once.
     */
    public static final class Builder {
        private String _id;
        private PostAuthor _author;
        @Nullable
        private String _text;
        @Nullable
        private String _imageUrl;
        @Nullable
        private String _buttonTitle;
        @Nullable
        private String _buttonAction;
        private long _createdAt;
        private int _commentsCount;
        private int _likesCount;
        private boolean _likedByMe;
        private long _stickyStart;
        private long _stickyEnd;
        @Nullable
        private String _feedId;

        Builder() {
        }

        public Builder id(String id) {
            _id = id;
            return this;
        }

        public Builder author(PostAuthor author) {
            _author = author;
            return this;
        }

        /**
         * Replaces all four at once, so a second call clears any part it passes as null.
         */
        public Builder content(@Nullable String text, @Nullable String imageUrl, @Nullable String buttonTitle, @Nullable String buttonAction) {
            _text = text;
            _imageUrl = imageUrl;
            _buttonTitle = buttonTitle;
            _buttonAction = buttonAction;
            return this;
        }

        public Builder createdAt(long createdAt) {
            _createdAt = createdAt;
            return this;
        }

        public Builder commentsCount(int commentsCount) {
            _commentsCount = commentsCount;
            return this;
        }

        public Builder likesCount(int likesCount) {
            _likesCount = likesCount;
            return this;
        }

        public Builder likedByMe(boolean likedByMe) {
            _likedByMe = likedByMe;
            return this;
        }

        public Builder stickyStart(long stickyStart) {
            _stickyStart = stickyStart;
            return this;
        }

        public Builder stickyEnd(long stickyEnd) {
            _stickyEnd = stickyEnd;
            return this;
        }

        public Builder feedId(@Nullable String feedId) {
            _feedId = feedId;
            return this;
        }

        /**
         * Nothing is checked: an id or author never set stays null, and counts and times stay 0.
         */
        public ActivityPost build() {
            return new ActivityPost(this);
        }
    }
}
