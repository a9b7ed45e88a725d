/*
 * Groups the abstract contracts of the comments screen. A View shows the parent post and a comment
 * list, a Model owns the parent post and its like state, and a Presenter sits between them. The
 * Presenter implements both nested EventHandler interfaces, so the model reports parent-post
 * changes, and the view reports load-older clicks, directly to it.
 */
package im.getsocial.sdk.ui.activities.comments;

import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.ui.activities.internal.AbstractActivitiesModel;
import im.getsocial.sdk.ui.activities.internal.AbstractActivitiesPresenter;
import im.getsocial.sdk.ui.activities.internal.ActivitiesMvp;
import im.getsocial.sdk.ui.internal.UiContext;
import im.getsocial.sdk.ui.views.ActivityContainerView;

class CommentsMvp {
    public static abstract class View extends ActivitiesMvp.View<Presenter> {

        public View(UiContext context) {
            super(context);
        }

        interface EventHandler {
            void onLoadOlderClicked();
        }

        public abstract void setCurrentPost(ActivityPost post);

        public abstract void setCurrentPostEventListener(ActivityContainerView.OnActivityEventListener postEventListener);

        public abstract void setLoadMoreButtonVisible(boolean visibility);

        public abstract void scrollToBottom();
    }

    public static abstract class Presenter extends AbstractActivitiesPresenter<View, Model> implements Model.EventHandler, View.EventHandler {
        public Presenter(View view, Model model) {
            super(view, model);
        }

    }


    public static abstract class Model extends AbstractActivitiesModel<Presenter> {
        public Model(Localization localization, int pageSize) {
            super(localization, pageSize);
        }


        /**
         * Implemented by the Presenter. CommentsModel calls onCurrentPostUpdated each time its
         * stored parent post changes.
         */
        interface EventHandler {
            void onCurrentPostUpdated(ActivityPost post);
        }

        public abstract void likeCurrentActivity(boolean shouldBeLiked);

        public abstract ActivityPost getCurrentPost();
    }
}
