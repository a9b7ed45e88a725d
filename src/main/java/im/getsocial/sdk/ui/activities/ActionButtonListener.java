package im.getsocial.sdk.ui.activities;

import im.getsocial.sdk.activities.ActivityPost;

/**
 * Told when the action button, or the image, of a post that has a button is tapped.
 */
public interface ActionButtonListener {
    /**
     * A host that set none gets a no-op from GetSocialUi, not null.
     */
    void onButtonClicked(String action, ActivityPost post);
}
