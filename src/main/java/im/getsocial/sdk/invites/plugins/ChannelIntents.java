package im.getsocial.sdk.invites.plugins;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import im.getsocial.sdk.core.exception.GetSocialExceptionAdapter;
import im.getsocial.sdk.invites.InviteCallback;

/**
 * Starts the intent that opens a channel and reports the outcome. The channel app does not tell
 * whether the invite was sent, so an opened channel counts as complete.
 */
final class ChannelIntents {

    private ChannelIntents() {
    }

    /**
     * Calls back exactly once: onFailure when no app can take the intent, otherwise onComplete.
     * The flags of the given intent are changed in place.
     */
    static void start(Context context, Intent intent, InviteCallback callback) {
        // A context that is not an Activity can start activities only into a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            callback.onFailure(GetSocialExceptionAdapter.upgradeToGetSocialException(exception));
            // Without this return the callback would also get onComplete after the failure.
            return;
        }
        callback.onComplete();
    }
}
