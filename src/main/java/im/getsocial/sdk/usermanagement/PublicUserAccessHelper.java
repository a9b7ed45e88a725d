package im.getsocial.sdk.usermanagement;

/**
 * SDK-side access to the app flag of a user, which the public API does not expose.
 */
public final class PublicUserAccessHelper {

    private final PublicUser _publicUser;

    public PublicUserAccessHelper(PublicUser publicUser) {
        _publicUser = publicUser;
    }

    /**
     * True when the user is the app itself, e.g. the author of a post made by the app; such a
     * user has no profile to open.
     */
    public boolean isApp() {
        // False unless setIsApp was called, as a boolean field starts false.
        return _publicUser._isApp;
    }

    /**
     * Changes a user that is already built; every holder of the same PublicUser sees the new flag.
     */
    public static void setIsApp(PublicUser publicUser, boolean isApp) {
        publicUser._isApp = isApp;
    }
}
