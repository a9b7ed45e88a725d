package im.getsocial.sdk.activities;

import android.graphics.Bitmap;

import javax.annotation.Nullable;

/**
 * What the app posts to a feed or as a comment: text, an image and a button, each optional, but
 * at least one of them must be given. Immutable; build it with createBuilderWithText.
 */
public final class ActivityPostContent {

    @Nullable
    private final String _text;
    @Nullable
    private final Bitmap _image;
    @Nullable
    private final String _buttonTitle;
    @Nullable
    private final String _buttonAction;

    /**
     * Copies the builder's fields, so later builder calls leave content already built unchanged;
     * the Bitmap itself is shared, not copied.
     */
    private ActivityPostContent(Builder builder) {
        _text = builder._text;
        _image = builder._image;
        _buttonTitle = builder._buttonTitle;
        _buttonAction = builder._buttonAction;
    }

    /**
     * Text is fixed here and has no setter; pass null for a post with only an image or a button.
     */
    public static Builder createBuilderWithText(@Nullable String text) {
        return new Builder(text);
    }

    @Nullable
    public String getText() {
        return _text;
    }

    @Nullable
    public Bitmap getImage() {
        return _image;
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
     * Each setter returns this builder, so calls chain.
     */
    public static final class Builder {
        @Nullable
        private final String _text;
        @Nullable
        private Bitmap _image;
        @Nullable
        private String _buttonTitle;
        @Nullable
        private String _buttonAction;

        private Builder(@Nullable String text) {
            _text = text;
        }

        public Builder withImage(@Nullable Bitmap image) {
            _image = image;
            return this;
        }

        /**
         * A button shows only when both title and action are non-blank; the action is handed back
         * to the app when the button is tapped.
         */
        public Builder withButton(@Nullable String title, @Nullable String action) {
            // Both are replaced together, so withButton(null, null) removes a button set earlier.
            _buttonTitle = title;
            _buttonAction = action;
            return this;
        }

        public ActivityPostContent build() {
            return new ActivityPostContent(this);
        }
    }
}
