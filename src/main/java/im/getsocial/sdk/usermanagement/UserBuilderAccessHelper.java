package im.getsocial.sdk.usermanagement;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Sets the internal properties of a user being built; the builders keep these setters away from
 * the app.
 */
public final class UserBuilderAccessHelper {

    /**
     * Only static methods; no instance is ever made.
     */
    private UserBuilderAccessHelper() {
    }

    /**
     * Takes the builder of a PublicUser, a PrivateUser or a PostAuthor alike.
     */
    public static void setInternalPublicProperties(PublicUser.AbstractBuilder<?> builder, @Nullable Map<String, String> internalPublicProperties) {
        builder.setInternalPublicProperties(internalPublicProperties);
    }

    /**
     * Takes PrivateUser.Builder only, since only private users have private properties.
     */
    public static void setInternalPrivateProperties(PrivateUser.Builder builder, @Nullable Map<String, String> internalPrivateProperties) {
        builder.setInternalPrivateProperties(internalPrivateProperties);
    }
}
