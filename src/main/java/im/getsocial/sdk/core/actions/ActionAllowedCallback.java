/*
 * Lets code that asked to run an action learn whether it may proceed or why it was refused.
 */
package im.getsocial.sdk.core.actions;

import im.getsocial.sdk.core.exception.GetSocialActionDeniedException;

public abstract class ActionAllowedCallback {
    /**
     * Lets callers deny without building a reason, since a fresh GetSocialActionDeniedException is
     * passed on.
     */
    public void actionDenied() {
        actionDenied(new GetSocialActionDeniedException());
    }

    public abstract void actionAllowed();
    public abstract void actionDenied(Throwable reason);
}
