package im.getsocial.sdk.usermanagement;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Takes the internal properties of a user being built. The user does not keep them: nothing in the
 * SDK reads them, and the app never sees them.
 */
public final class UserBuilderAccessHelper {

    private UserBuilderAccessHelper() {
    }

    /**
     * Takes the builder of a PublicUser, a PrivateUser or a PostAuthor alike.
     */
    public static void setInternalPublicProperties(PublicUser.AbstractBuilder<?> builder, @Nullable Map<String, String> internalPublicProperties) {
        // not kept, see the class comment
    }

    public static void setInternalPrivateProperties(PrivateUser.Builder builder, @Nullable Map<String, String> internalPrivateProperties) {
        // not kept, see the class comment
    }
}
