package im.getsocial.sdk.usermanagement;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Read-only view of a UserUpdate for the SDK. Every getter returns null for a part the update
 * leaves unchanged.
 */
public final class UserUpdateAccessHelper {

    private final UserUpdate _userUpdate;

    /**
     * Holds a reference only; UserUpdate is immutable, so the values never change.
     */
    public UserUpdateAccessHelper(UserUpdate userUpdate) {
        _userUpdate = userUpdate;
    }

    @Nullable
    public String getDisplayName() {
        return _userUpdate._displayName;
    }

    @Nullable
    public String getAvatarUrl() {
        return _userUpdate._avatarUrl;
    }

    /**
     * Changed keys only; a removed key maps to the empty string.
     */
    @Nullable
    public Map<String, String> getPublicProperties() {
        // Returns the read-only map made in UserUpdate, so callers cannot change the update.
        return _userUpdate._publicProperties;
    }

    /**
     * Changed keys only; a removed key maps to the empty string.
     */
    @Nullable
    public Map<String, String> getPrivateProperties() {
        return _userUpdate._privateProperties;
    }

    /**
     * Always null: no UserUpdate changes internal properties, so the update leaves them as they
     * are.
     */
    @Nullable
    public Map<String, String> getInternalPublicProperties() {
        return null;
    }

    /**
     * Always null, for the same reason as getInternalPublicProperties.
     */
    @Nullable
    public Map<String, String> getInternalPrivateProperties() {
        return null;
    }
}
