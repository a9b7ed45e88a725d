package im.getsocial.sdk.ui.activities.comments;

import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.ui.activities.internal.AbstractActivitiesPresenter;
import im.getsocial.sdk.ui.activities.storage.Storage;
import im.getsocial.sdk.ui.internal.UiContext;

/**
 * Builds the comments screen of a post; the comments classes are package-private, so this is the
 * only way in from outside the package.
 */
public final class CommentsFactory {

    private CommentsFactory() {
        // to prevent instantiation
    }

    /**
     * The post storage is the one the opening screen shows, so a like or a new comment count seen
     * here also reaches that screen.
     */
    public static AbstractActivitiesPresenter<?, ?> create(UiContext uiContext,
            Localization localization,
            ActivityPost post,
            Storage<String, ActivityPost> postStorage) {
        // The wildcard return type keeps CommentsPresenter, CommentsView and CommentsModel out of
        // callers' code, because they cannot be named outside this package.
        return new CommentsPresenter(new CommentsView(uiContext, localization), new CommentsModel(localization, post, postStorage));
    }
}
