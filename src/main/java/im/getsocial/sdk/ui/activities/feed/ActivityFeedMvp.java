/*
 * Groups the contracts of the feed screen on top of the shared activities MVP types. View adds
 * top-loading and empty-placeholder controls. Presenter ties this View to this Model and must
 * implement both nested EventHandler interfaces. Model fixes the presenter type of the shared
 * activities model.
 */
package im.getsocial.sdk.ui.activities.feed;

import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.ui.activities.internal.AbstractActivitiesModel;
import im.getsocial.sdk.ui.activities.internal.AbstractActivitiesPresenter;
import im.getsocial.sdk.ui.activities.internal.ActivitiesMvp;
import im.getsocial.sdk.ui.internal.UiContext;

public class ActivityFeedMvp {
    public static abstract class View extends ActivitiesMvp.View<Presenter> {
        public View(UiContext uiContext) {
            super(uiContext);
        }

        public abstract void hideTopLoading();

        public abstract void showNoActivitiesView();

        public abstract void hideNoActivitiesView();

        /**
         * Implemented by Presenter; the view reports a pull-to-refresh gesture through it.
         */
        interface EventHandler {
            void onPulledToRefresh();
        }
    }

    public static abstract class Presenter extends AbstractActivitiesPresenter<ActivityFeedMvp.View, Model>
            implements Model.EventHandler, View.EventHandler {
        public Presenter(View view, Model model) {
            super(view, model);
        }
    }

    public static abstract class Model extends AbstractActivitiesModel<Presenter> {
        public Model(Localization localization, int pageSize) {
            super(localization, pageSize);
        }

        /**
         * Declares no methods, so implementing it adds no obligations to Presenter.
         */
        interface EventHandler {
        }
    }
}
