package im.getsocial.sdk.usermanagement;

/**
 * Told when the current user changes, after init or switchUser.
 */
public interface OnUserChangedListener {

    /**
     * Carries no user; a listener has to ask for the current user itself.
     */
    void onUserChanged();
}
