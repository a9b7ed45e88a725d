package im.getsocial.sdk.usermanagement;

import im.getsocial.sdk.GetSocialException;

/**
 * Result of adding an auth identity to the current user.
 */
public interface AddAuthIdentityCallback {

    /**
     * The identity was added to the current user.
     */
    void onComplete();

    /**
     * The identity could not be added.
     */
    void onFailure(GetSocialException exception);

    /**
     * The identity already belongs to another user, given here; switchUser with the same identity
     * logs in as that user.
     */
    void onConflict(PublicUser conflictUser);
}
