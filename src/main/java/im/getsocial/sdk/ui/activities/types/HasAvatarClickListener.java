/*
 * Holds an AvatarClickListener that callers set and can read back.
 */
package im.getsocial.sdk.ui.activities.types;

import im.getsocial.sdk.ui.AvatarClickListener;

public interface HasAvatarClickListener {

    void setAvatarClickListener(AvatarClickListener avatarClickListener);

    AvatarClickListener getAvatarClickListener();
}
