/*
 * Holds an invite's subject, text and image as an immutable value, built through the nested
 * Builder, whose setters each overwrite one field until build passes them all to the constructor.
 * Equality and hashing compare only the URL, subject and text, so the image object plays no part
 * in them.
 */
package im.getsocial.sdk.invites.internal;

import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.LocalizableTextAccessHelper;

import javax.annotation.Nullable;

public class InviteContentInternal {

    @Nullable
    private final String _imageUrl;
    @Nullable
    private final Object _image;
    @Nullable
    private final LocalizableText _subject;
    @Nullable
    private final LocalizableText _text;

    /**
     * Package-private, so outside code goes through createBuilder; the arguments are stored as
     * given, with no null checks.
     */
    InviteContentInternal(@Nullable LocalizableText subject, @Nullable LocalizableText text, @Nullable String imageUrl, @Nullable Object image) {
        _imageUrl = imageUrl;
        _image = image;
        _subject = subject;
        _text = text;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * Either source is enough: an image object with a null or empty URL still gives true, and so
     * does a non-empty URL with no image object.
     */
    public boolean hasImage() {
        return !Check.isNullOrEmpty(_imageUrl) || _image != null;
    }

    @Nullable
    public LocalizableText getSubject() {
        return _subject;
    }

    @Nullable
    public LocalizableText getText() {
        return _text;
    }

    @Nullable
    public String getImageUrl() {
        return _imageUrl;
    }

    @Nullable
    public Object getImage() {
        return _image;
    }

    /**
     * Combines the three compared fields with the usual 31 multiplier, a null field adding 0, so
     * all-null content hashes to 0; _image stays out to match equals.
     */
    @Override
    public int hashCode() {
        int result = (_imageUrl != null ? _imageUrl.hashCode() : 0);
        result = 31 * result + (_subject != null ? _subject.hashCode() : 0);
        result = 31 * result + (_text != null ? _text.hashCode() : 0);
        return result;
    }

    /**
     * Comparing getClass rather than using instanceof means a subclass instance never equals a
     * plain one; contents differing only in their image object compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        InviteContentInternal that = (InviteContentInternal) obj;

        if (_imageUrl != null ? !_imageUrl.equals(that._imageUrl) : that._imageUrl != null) {
            return false;
        }
        if (_subject != null ? !_subject.equals(that._subject) : that._subject != null) {
            return false;
        }
        return _text != null ? _text.equals(that._text) : that._text == null;

    }

    public static class Builder {
        @Nullable
        private String _imageUrl;
        @Nullable
        private Object _image;
        @Nullable
        private LocalizableText _subject;
        @Nullable
        private LocalizableText _text;

        Builder() {
        }

        /**
         * Wraps the plain string through LocalizableTextAccessHelper; a later call to either
         * withSubject overload replaces this subject.
         */
        public Builder withSubject(@Nullable String subject) {
            _subject = LocalizableTextAccessHelper.newLocalizableText(subject);
            return this;
        }

        public Builder withSubject(LocalizableText subject) {
            _subject = subject;
            return this;
        }

        public Builder withText(@Nullable String text) {
            _text = LocalizableTextAccessHelper.newLocalizableText(text);
            return this;
        }

        public Builder withText(LocalizableText localizableText) {
            _text = localizableText;
            return this;
        }

        public Builder withImage(@Nullable Object image) {
            _image = image;
            return this;
        }

        public Builder withImageUrl(@Nullable String imageUrl) {
            _imageUrl = imageUrl;
            return this;
        }

        /**
         * Subject and text share a type, so swapping them here would still compile; the order must
         * match the constructor's subject-then-text. Each build takes the fields' current values.
         */
        public InviteContentInternal build() {
            return new InviteContentInternal(
                    _subject,
                    _text,
                    _imageUrl,
                    _image
            );
        }
    }
}
