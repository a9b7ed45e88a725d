/*
 * Holds an ActionButtonListener that callers set and can read back.
 */
package im.getsocial.sdk.ui.activities.types;

import im.getsocial.sdk.ui.activities.ActionButtonListener;

public interface HasActionButton {
    void setActionButtonListener(ActionButtonListener actionButtonListener);

    ActionButtonListener getActionButtonListener();
}
