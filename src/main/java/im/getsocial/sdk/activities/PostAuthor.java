package im.getsocial.sdk.activities;

import im.getsocial.sdk.usermanagement.PublicUser;

/**
 * The author of a post or comment (or one who liked it): a public user with a verified badge.
 */
public final class PostAuthor extends PublicUser {

    private final boolean _verified;

    /**
     * super(builder) reads the inherited fields from this same builder; only the badge is read
     * here.
     */
    private PostAuthor(Builder builder) {
        super(builder);
        _verified = builder._verified;
    }

    public boolean isVerified() {
        return _verified;
    }

    /**
     * Every setter, the inherited ones included, returns this builder, so calls chain up to
     * build().
     */
    public static final class Builder extends PublicUser.AbstractBuilder<Builder> {
        /**
         * False unless setVerified(true) is called.
         */
        private boolean _verified;

        public Builder(String id) {
            super(id);
        }

        public Builder setVerified(boolean verified) {
            _verified = verified;
            return this;
        }

        public PostAuthor build() {
            return new PostAuthor(this);
        }
    }
}
