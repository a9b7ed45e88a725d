/*
 * Immutable snapshot of the current user, built through its Builder: the builder gathers the
 * password and two property maps on top of the public fields, and build() hands itself to the
 * constructor. The constructor copies each map, so later changes to a map given to the builder do
 * not reach the built user.
 */
package im.getsocial.sdk.usermanagement;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * The current user: the public profile plus the password the SDK logs in with and the properties
 * only this user can read.
 */
public final class PrivateUser extends PublicUser {

    @Nullable
    private final String _password;
    private final Map<String, String> _privateProperties;
    /**
     * Set by the SDK only (UserBuilderAccessHelper) and never shown to the app.
     */
    final Map<String, String> _internalPrivateProperties;

    private PrivateUser(Builder builder) {
        super(builder);
        _password = builder._password;
        // copyOf turns a null map into an empty HashMap, so the property getters never meet a null
        // map.
        _privateProperties = copyOf(builder._privateProperties);
        _internalPrivateProperties = copyOf(builder._internalPrivateProperties);
    }

    @Nullable
    public String getPassword() {
        return _password;
    }

    @Nullable
    public String getPrivateProperty(String key) {
        return _privateProperties.get(key);
    }

    public boolean hasPrivateProperty(String key) {
        // Tells a missing key apart from a key stored with a null value, since getPrivateProperty
        // returns null for both.
        return _privateProperties.containsKey(key);
    }

    public static final class Builder extends AbstractBuilder<Builder> {
        @Nullable
        private String _password;
        @Nullable
        private Map<String, String> _privateProperties;
        @Nullable
        private Map<String, String> _internalPrivateProperties;

        public Builder(String id) {
            super(id);
        }

        public Builder setPassword(@Nullable String password) {
            _password = password;
            return this;
        }

        public Builder setPrivateProperties(@Nullable Map<String, String> privateProperties) {
            _privateProperties = privateProperties;
            return this;
        }

        /**
         * Package-private and returns nothing, so it cannot be chained; code outside the package
         * reaches it through UserBuilderAccessHelper.
         */
        void setInternalPrivateProperties(@Nullable Map<String, String> internalPrivateProperties) {
            _internalPrivateProperties = internalPrivateProperties;
        }

        public PrivateUser build() {
            return new PrivateUser(this);
        }
    }
}
