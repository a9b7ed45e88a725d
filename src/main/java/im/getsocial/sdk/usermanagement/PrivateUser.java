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

    private PrivateUser(Builder builder) {
        super(builder);
        _password = builder._password;
        _privateProperties = copyOf(builder._privateProperties);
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
        return _privateProperties.containsKey(key);
    }

    public static final class Builder extends AbstractBuilder<Builder> {
        @Nullable
        private String _password;
        @Nullable
        private Map<String, String> _privateProperties;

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

        public PrivateUser build() {
            return new PrivateUser(this);
        }
    }
}
