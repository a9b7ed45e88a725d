package im.getsocial.sdk.ui.activities.likers;

import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.sharedl10n.LocalizationAdapter;
import im.getsocial.sdk.ui.window.WindowContentMvp;
import im.getsocial.sdk.usermanagement.PublicUser;

import java.util.List;

/**
 * Presents the list of users who liked a post; the list grows by a page each time it is scrolled
 * to its end.
 */
public class ActivityLikersPresenter extends WindowContentMvp.Presenter<ActivityLikersView, ActivityLikersModel> {

    public ActivityLikersPresenter(ActivityLikersView view, ActivityLikersModel model) {
        super(view, model);
    }

    /**
     * The like count the post had when the list was opened, e.g. "3 likes".
     */
    @Override
    protected String getTitle() {
        // Read from the post the model was built with, so a like made while this list is open does
        // not change the title.
        int likesCount = getModel().getPost().getLikesCount();
        // The count also goes to the adapter, so the word can agree with the number.
        return likesCount + " " + LocalizationAdapter.likes(_localization, likesCount);
    }

    @Override
    public String getAnalyticsName() {
        // Changing this name splits the screen's analytics across two names.
        return "likers";
    }

    @Override
    public void onViewPresented() {
        // Requests the first page; the view has shown loading since onViewCreated.
        getModel().loadNextPage();
    }

    public void onScrolledToBottom() {
        // Called many times during a single scroll; the model drops the calls that come while a
        // page is loading or when no page is left.
        getModel().loadNextPage();
    }

    public void onLikersLoaded(List<PublicUser> likers) {
        getView().hideLoading();
        getView().addLikers(likers);
    }

    public void onLoadingFailed(GetSocialException exception) {
        // Loading is hidden on failure too; the model has already stopped the paging, so the error
        // is shown only once.
        getView().hideLoading();
        onError(exception);
    }
}
