package im.getsocial.sdk.usermanagement;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A partial change of the current user's details; only what was set on the builder is sent, the
 * rest stays as it is on the server.
 */
public final class UserUpdate {

    /**
     * The wire update carries only key-value maps, so a removed property travels as its key with
     * this value, and the server deletes keys whose new value is empty.
     */
    static final String REMOVED_PROPERTY_VALUE = "";

    @Nullable
    final String _displayName;
    @Nullable
    final String _avatarUrl;
    @Nullable
    final Map<String, String> _publicProperties;
    @Nullable
    final Map<String, String> _privateProperties;

    /**
     * Each map is null when nothing was set on it, which tells the SDK to leave that part
     * unchanged.
     */
    private UserUpdate(Builder builder) {
        _displayName = builder._displayName;
        _avatarUrl = builder._avatarUrl;
        _publicProperties = copyOf(builder._publicProperties);
        _privateProperties = copyOf(builder._privateProperties);
    }

    @Nullable
    private static Map<String, String> copyOf(@Nullable Map<String, String> map) {
        // Keeps null distinct from empty; otherwise a copy is a read-only snapshot, so changes to
        // the builder after build do not alter the update.
        return map == null ? null : Collections.unmodifiableMap(new HashMap<>(map));
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * Each setter overwrites an earlier change of the same field or key and returns this builder,
     * so calls chain; a later remove of a key undoes an earlier set of it, and the other way round.
     */
    public static final class Builder {
        @Nullable
        private String _displayName;
        @Nullable
        private String _avatarUrl;
        @Nullable
        private Map<String, String> _publicProperties;
        @Nullable
        private Map<String, String> _privateProperties;

        /**
         * Package-private; the app gets a builder only from createBuilder.
         */
        Builder() {
        }

        /**
         * A null argument leaves the field null, and null reads as "no change", so a display name
         * cannot be cleared this way.
         */
        public Builder updateDisplayName(String displayName) {
            _displayName = displayName;
            return this;
        }

        public Builder updateAvatarUrl(String avatarUrl) {
            _avatarUrl = avatarUrl;
            return this;
        }

        /**
         * The map is created on first use, so an update that never touches public properties
         * leaves it null.
         */
        public Builder setPublicProperty(String key, String value) {
            if (_publicProperties == null) {
                _publicProperties = new HashMap<>();
            }
            _publicProperties.put(key, value);
            return this;
        }

        public Builder removePublicProperty(String key) {
            // Setting "level" to "3" and then removing it leaves {"level": ""}; setting a value of
            // "" has the same effect as removing.
            return setPublicProperty(key, REMOVED_PROPERTY_VALUE);
        }

        public Builder setPrivateProperty(String key, String value) {
            if (_privateProperties == null) {
                _privateProperties = new HashMap<>();
            }
            _privateProperties.put(key, value);
            return this;
        }

        public Builder removePrivateProperty(String key) {
            // Same encoding as removePublicProperty.
            return setPrivateProperty(key, REMOVED_PROPERTY_VALUE);
        }

        public UserUpdate build() {
            return new UserUpdate(this);
        }
    }
}
