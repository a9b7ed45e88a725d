package im.getsocial.sdk.usermanagement;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Public profile of a user, immutable once built except for the app flag that
 * PublicUserAccessHelper sets. Null maps given to the builder become empty maps.
 */
public class PublicUser {

    private final String _id;
    @Nullable
    private final String _displayName;
    @Nullable
    private final String _avatarUrl;
    private final Map<String, String> _identities;
    private final Map<String, String> _publicProperties;
    /**
     * Set by the SDK only (UserBuilderAccessHelper) and never shown to the app.
     */
    final Map<String, String> _internalPublicProperties;
    /**
     * True when the author is the app itself rather than a person; written after build by
     * PublicUserAccessHelper.setIsApp.
     */
    boolean _isApp;

    /**
     * Protected so only subclasses such as PrivateUser build on it, always through a builder.
     */
    protected PublicUser(AbstractBuilder<?> builder) {
        _id = builder._id;
        _displayName = builder._displayName;
        _avatarUrl = builder._avatarUrl;
        _identities = copyOf(builder._identities);
        _publicProperties = copyOf(builder._publicProperties);
        // Internal properties are copied like the others, so the user never shares a map with its
        // builder.
        _internalPublicProperties = copyOf(builder._internalPublicProperties);
    }

    /**
     * Never returns null and always returns a new map, so getters never meet null and two users
     * built from one builder share no map.
     */
    static Map<String, String> copyOf(@Nullable Map<String, String> map) {
        return map == null ? new HashMap<String, String>() : new HashMap<>(map);
    }

    public String getId() {
        return _id;
    }

    @Nullable
    public String getDisplayName() {
        return _displayName;
    }

    @Nullable
    public String getAvatarUrl() {
        return _avatarUrl;
    }

    /**
     * Provider id to the user's id at that provider, e.g. "facebook" to "1234"; read-only and
     * empty for a user without identities.
     */
    public Map<String, String> getAuthIdentities() {
        // A read-only view over a map that nothing changes after build.
        return Collections.unmodifiableMap(_identities);
    }

    @Nullable
    public String getPublicProperty(String key) {
        // Null both for a missing key and for a key mapped to null; use hasPublicProperty to tell
        // them apart.
        return _publicProperties.get(key);
    }

    public boolean hasPublicProperty(String key) {
        return _publicProperties.containsKey(key);
    }

    /**
     * Plain builder of a PublicUser; every setter returns this builder, so calls chain.
     */
    public static final class Builder extends AbstractBuilder<Builder> {

        public Builder(String id) {
            super(id);
        }

        public PublicUser build() {
            return new PublicUser(this);
        }
    }

    /**
     * Fields shared by the builders of PublicUser and its subclasses. T is the concrete builder,
     * so each setter returns the subclass builder and chains keep its own setters and build().
     */
    public abstract static class AbstractBuilder<T extends AbstractBuilder<T>> {
        /**
         * Set once in the constructor and never checked for null.
         */
        private final String _id;
        @Nullable
        private String _displayName;
        @Nullable
        private String _avatarUrl;
        @Nullable
        private Map<String, String> _identities;
        @Nullable
        private Map<String, String> _publicProperties;
        @Nullable
        private Map<String, String> _internalPublicProperties;

        /**
         * Protected, so only concrete builders such as PublicUser.Builder and PrivateUser.Builder
         * can be created.
         */
        protected AbstractBuilder(String id) {
            _id = id;
        }

        @SuppressWarnings("unchecked")
        private T self() {
            // Safe because every subclass passes itself as T.
            return (T) this;
        }

        public T setDisplayName(@Nullable String displayName) {
            _displayName = displayName;
            return self();
        }

        public T setAvatarUrl(@Nullable String avatarUrl) {
            _avatarUrl = avatarUrl;
            return self();
        }

        public T setIdentities(@Nullable Map<String, String> identities) {
            _identities = identities;
            return self();
        }

        public T setPublicProperties(@Nullable Map<String, String> publicProperties) {
            _publicProperties = publicProperties;
            return self();
        }

        /**
         * Package-private and returns void, so it is not chainable; reached through
         * UserBuilderAccessHelper.
         */
        void setInternalPublicProperties(@Nullable Map<String, String> internalPublicProperties) {
            _internalPublicProperties = internalPublicProperties;
        }
    }
}
