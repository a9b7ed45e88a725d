/*
 * Drives the feed window's comments and likers screens with clicks under Robolectric and checks
 * what ends up on screen. Each test first seeds posts, comments and likes through blocking SDK
 * calls against the test host. It then opens the global feed in a dialog and reads titles, cards
 * and list contents from that dialog's decor view. The view helpers walk only views that are
 * shown, so assertions see what a person would see. `tap` and `settle` run the main looper for 500
 * ms so that screen changes finish, and `idleUntil` waits for asynchronous loads. `_window` is set
 * by `openFeed` and read again by `restore`, so a helper that is called before either of them has
 * no window to search.
 */
package im.getsocial.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialTestHost;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.ActivityPostContent;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.ui.temp.MultiTextView;
import im.getsocial.sdk.ui.views.ActivityContainerView;
import im.getsocial.sdk.ui.views.LoadingIndicator;
import im.getsocial.sdk.usermanagement.PublicUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comments and likers screens of the feed window, going back, closing and restoring it, driven
 * by taps as a person makes them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsLikersAndWindowTest {
    /**
     * Created in setUp for every test and stopped in tearDown. It is also stopped partway through
     * the refused-comment test and restarted by signInAsNewUser.
     */
    private GetSocialTestHost _host;
    /** The decor view of the window's dialog. */
    private View _window;

    @Before
    public void setUp() throws Exception {
        _host = new GetSocialTestHost().init();
    }

    @After
    public void tearDown() {
        // Runs after every test, including the one that has already stopped the host itself.
        _host.stop();
    }

    @Test
    public void commentsOpenFromTheCommentsTextAndANewCommentCountsInTheFeed() {
        post("Dogs are great");
        openFeed();

        // Tapping the comments label of the card switches the window to the comments screen, which
        // shows the back button and repeats the post in a header card.
        tap(row("Dogs are great").findViewById(R.id.text_view_comments));
        assertEquals("Comments", title());
        assertTrue(_window.findViewById(R.id.buttonBack).isShown());
        assertEquals("Dogs are great", text(_window.findViewById(R.id.header_activity_post_view)));

        // The first shown EditText is taken as the comment input, and its parent holds the post
        // button.
        EditText input = shown(EditText.class).get(0);
        input.setText("Woof");
        ((View) input.getParent()).findViewById(R.id.button_post_comment).performClick();
        // Checked straight after the click with no looper run in between, so the overlay has to
        // appear synchronously with the click.
        assertTrue("loading shown while posting", loadingShown());
        // Once the new comment's card appears, the overlay must be gone and the input cleared,
        // ready for the next comment.
        GetSocialTestHost.idleUntil(() -> row("Woof") != null);
        assertFalse(loadingShown());
        assertEquals("", input.getText().toString());

        // Back returns to the feed. The comment count on the card may update after that, so it is
        // polled rather than read once.
        tap(_window.findViewById(R.id.buttonBack));
        assertEquals("Activities", title());
        // The label's parts ("1", " ", "comment") read back joined without the space.
        GetSocialTestHost.idleUntil(() -> "1comment".equals(((MultiTextView) row("Dogs are great").findViewById(R.id.text_view_comments)).getText()));
    }

    @Test
    public void loadMoreShowsTheOlderCommentsAboveTheShownOnes() {
        ActivityPost post = post("Dogs are great");
        List<String> all = new ArrayList<>();
        // Comments are posted oldest first, so "Comment 1" is the oldest and "Comment 17" the
        // newest.
        for (int i = 1; i <= 17; i++) {
            all.add("Comment " + i);
            comment(post, "Comment " + i);
        }
        openFeed();

        // A tap on the row itself, not on one of its parts, opens the comments too.
        tap(row("Dogs are great"));
        // The first load brings 15 comments, listed oldest to newest. These are the newest 15, so
        // subList(2, 17) is "Comment 3" through "Comment 17".
        GetSocialTestHost.idleUntil(() -> listed().size() == 15);
        assertEquals(all.subList(2, 17), listed());
        View loadMore = _window.findViewById(R.id.load_more_button);
        assertTrue(loadMore.isShown());

        // Load more adds the two older comments above the shown ones. With nothing older left, the
        // button hides.
        tap(loadMore);
        GetSocialTestHost.idleUntil(() -> listed().size() == 17);
        assertEquals(all, listed());
        assertFalse(loadMore.isShown());
    }

    @Test
    public void likersOfAPostPageAndLikersOfACommentAreListed() throws Exception {
        ActivityPost post = post("Dogs are great");
        ActivityPost comment = comment(post, "Woof");
        List<String> likers = new ArrayList<>();
        // Each pass switches the SDK to a new anonymous user and likes the post as that user, so
        // likers holds 21 names in like order. The comment was posted earlier, before any switch.
        for (int i = 0; i < 21; i++) {
            likers.add(signInAsNewUser());
            like(post);
        }
        // This runs as the 21st user, the last one signed in, which is why the comment's single
        // liker is likers.subList(20, 21).
        like(comment);
        openFeed();

        tap(row("Dogs are great").findViewById(R.id.text_view_likes));
        // The title is built from the like count, plural here and singular ("1 like") for the
        // comment further down.
        assertEquals("21 likes", title());
        // The first page holds 20 likers in the order they liked.
        GetSocialTestHost.idleUntil(() -> listed().size() == 20);
        assertEquals(likers.subList(0, 20), listed());
        // The last row in sight asks for the next page.
        ListView list = shown(ListView.class).get(0);
        // Selecting the last row brings it into sight, which makes the list fetch the 21st liker.
        list.setSelection(list.getCount() - 1);
        GetSocialTestHost.idleUntil(() -> listed().size() == 21);
        assertEquals(likers, listed());

        tap(_window.findViewById(R.id.buttonBack));
        tap(row("Dogs are great").findViewById(R.id.text_view_comments));
        GetSocialTestHost.idleUntil(() -> row("Woof") != null);
        tap(row("Woof").findViewById(R.id.text_view_likes));
        assertEquals("1 like", title());
        GetSocialTestHost.idleUntil(() -> listed().size() == 1);
        assertEquals(likers.subList(20, 21), listed());
    }

    @Test
    public void aCommentRefusedByTheBackendShowsTheErrorAndCanBeSentAgain() {
        post("Dogs are great");
        openFeed();
        tap(row("Dogs are great").findViewById(R.id.text_view_comments));
        // Waits for the comments screen's own first load to end, so that the later overlay check
        // only sees the failed post.
        GetSocialTestHost.idleUntil(() -> !loadingShown());
        // With the host stopped, the comment request cannot succeed.
        _host.stop();

        EditText input = shown(EditText.class).get(0);
        input.setText("Woof");
        View postButton = ((View) input.getParent()).findViewById(R.id.button_post_comment);
        postButton.performClick();
        GetSocialTestHost.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast text must match the English localized error message exactly.
        assertEquals(new Localization("en").strings().ErrorAlertMessage, ShadowToast.getTextOfLatestToast());
        assertFalse(loadingShown());
        // A failed post leaves the button enabled and the typed text in place, so the same comment
        // can be sent again, and no card is added for it.
        assertTrue(postButton.isEnabled());
        assertEquals("Woof", input.getText().toString());
        assertNull(row("Woof"));
    }

    @Test
    public void backPopsAScreenBackOnTheLastClosesAndCloseDropsTheWindow() {
        post("Dogs are great");
        openFeed();
        tap(row("Dogs are great").findViewById(R.id.text_view_comments));

        tap(_window.findViewById(R.id.buttonBack));
        assertEquals("Activities", title());
        // On the bottom screen the back button is INVISIBLE, not GONE, so it keeps its place in
        // the title bar.
        assertEquals(View.INVISIBLE, _window.findViewById(R.id.buttonBack).getVisibility());
        assertNotNull(row("Dogs are great"));
        // The back key of the device on the only screen closes the window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // settle() after the device back press lets the dismissal run before isShowing is checked.
        dialog.onBackPressed();
        settle();
        assertFalse(dialog.isShowing());

        openFeed();
        tap(row("Dogs are great").findViewById(R.id.text_view_comments));
        dialog = ShadowDialog.getLatestDialog();
        // The close button dismisses at once; no settle is needed before the check.
        tap(_window.findViewById(R.id.buttonClose));
        assertFalse(dialog.isShowing());
        // Nothing was kept to restore.
        GetSocialUi.restoreView();
        settle();
        // With nothing kept, restoreView opens no new dialog: the latest dialog is still the
        // closed one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closeWithSavedStateThenRestoreShowsTheSameScreensAndPostsOnce() {
        ActivityPost post = post("Dogs are great");
        List<String> feed = Arrays.asList("Welcome!", "Dogs are great");
        openFeed();
        // closeView(true) closes the window but keeps its screens so that restoreView can bring
        // them back.
        GetSocialUi.closeView(true);
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        restore();
        assertEquals("Activities", title());
        // A call of the test's own after any reload the restore may have started.
        GetSocialTestHost.Result<ActivityPost> roundTrip = new GetSocialTestHost.Result<>();
        GetSocial.getActivity(post.getId(), roundTrip);
        roundTrip.get();
        // The feed lists "Welcome!" then "Dogs are great", each exactly once, so the restore did
        // not add the posts a second time.
        assertEquals(feed, listed());

        tap(row("Dogs are great").findViewById(R.id.text_view_comments));
        // This time the window is closed with the comments screen on top, so that screen is the
        // one restored.
        GetSocialUi.closeView(true);
        settle();
        restore();
        assertEquals("Comments", title());
        assertTrue(_window.findViewById(R.id.buttonBack).isShown());
        assertEquals("Dogs are great", text(_window.findViewById(R.id.header_activity_post_view)));

        // The screen under it comes back too.
        tap(_window.findViewById(R.id.buttonBack));
        assertEquals("Activities", title());
        assertNotNull(row("Dogs are great"));
        // After going back, the feed underneath still lists each post once.
        assertEquals(feed, listed());
    }

    /**
     * Posts to the global feed and blocks on result.get() until the SDK callback delivers the
     * stored post.
     */
    private ActivityPost post(String text) {
        GetSocialTestHost.Result<ActivityPost> result = new GetSocialTestHost.Result<>();
        GetSocial.postActivityToFeed("g-global", ActivityPostContent.createBuilderWithText(text).build(), result);
        return result.get();
    }

    /**
     * Posts a comment on the given post and blocks until it is stored.
     */
    private ActivityPost comment(ActivityPost post, String text) {
        GetSocialTestHost.Result<ActivityPost> result = new GetSocialTestHost.Result<>();
        GetSocial.postCommentToActivity(post.getId(), ActivityPostContent.createBuilderWithText(text).build(), result);
        return result.get();
    }

    /**
     * Likes the post as the current user; the argument true means like, not unlike.
     */
    private void like(ActivityPost post) {
        GetSocialTestHost.Result<ActivityPost> result = new GetSocialTestHost.Result<>();
        GetSocial.likeActivity(post.getId(), true, result);
        result.get();
    }

    /**
     * The SDK forgets its user and starts afresh against the same stand-in, which makes a new
     * anonymous user; returns the user's display name.
     */
    private String signInAsNewUser() throws Exception {
        GetSocial.reset();
        _host.restart().init();
        return GetSocial.getDisplayName();
    }

    private void openFeed() {
        // The feed needs a host Activity, so one is built and set up just for this.
        GetSocialUi.showGlobalActivityFeed(Robolectric.buildActivity(Activity.class).setup().get());
        _window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Every test treats the "Welcome!" card as the sign that the feed has loaded.
        GetSocialTestHost.idleUntil(() -> row("Welcome!") != null);
    }

    /**
     * Restores the kept window and checks that it shows. It then re-reads `_window`, because every
     * view helper searches from it.
     */
    private void restore() {
        GetSocialUi.restoreView();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("window shown again", dialog.isShowing());
        _window = dialog.getWindow().getDecorView();
    }

    /**
     * Clicks the view and lets the screen change run to its end.
     */
    private static void tap(View view) {
        view.performClick();
        settle();
    }

    /**
     * Runs every main-looper task that falls due within the next 500 ms of simulated time, which
     * includes delayed tasks such as screen transitions.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Reads the window's title text as plain text.
     */
    private String title() {
        return ((TextView) _window.findViewById(R.id.titleViewWindowTitle)).getText().toString();
    }

    /**
     * The card in sight that shows the text, or null.
     */
    private ActivityContainerView row(String text) {
        // Returns the first matching card in view-tree order. Only cards that are shown count, so
        // a card the list has not laid out is never found.
        for (ActivityContainerView row : shown(ActivityContainerView.class)) {
            if (text.equals(text(row))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Reads the text of the card's activity text view.
     */
    private static String text(View card) {
        return ((TextView) card.findViewById(R.id.text_view_activity_text)).getText().toString();
    }

    /**
     * What the list in sight holds, top to bottom: the texts of posts or the names of users.
     */
    private List<String> listed() {
        // Reads the adapter, not the views, so items scrolled out of sight are included. Items
        // that are neither posts nor users add nothing.
        List<String> items = new ArrayList<>();
        // Only the first shown ListView is read.
        ListAdapter adapter = shown(ListView.class).get(0).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ActivityPost) {
                items.add(((ActivityPost) item).getText());
            } else if (item instanceof PublicUser) {
                items.add(((PublicUser) item).getDisplayName());
            }
        }
        return items;
    }

    /**
     * The window's own loading overlay, not the pull indicators of the lists.
     */
    private boolean loadingShown() {
        // Looks only at the frame's direct children. A LoadingIndicator nested deeper, such as a
        // list's pull indicator, does not count.
        ViewGroup frame = _window.findViewById(R.id.layoutWindowFrame);
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof LoadingIndicator) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects depth-first from the decor view, parents before children, so results come out in
     * view-tree order.
     */
    private <T extends View> List<T> shown(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(_window, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // A view that is not shown prunes its whole subtree, because children of a hidden parent
        // are not shown either.
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
