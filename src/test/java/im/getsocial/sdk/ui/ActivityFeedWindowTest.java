package im.getsocial.sdk.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.GetSocialTestHost;
import im.getsocial.sdk.GetSocialTestHost.Result;
import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.ActivityPostContent;
import im.getsocial.sdk.imageloader.ImageLoader;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.sharedl10n.generated.LanguageStrings;
import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.temp.MultiTextView;
import im.getsocial.sdk.ui.temp.PlaceholderView;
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
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The activity feed window opened by GetSocialUi on an Activity, against the backend stand-in,
 * driven through its views as a person would. It runs in Robolectric's default (legacy) graphics,
 * which lays views out but measures text with made-up font metrics and paints no pixels on a
 * Canvas; native graphics has no library for Linux on Arm in the pinned runtime.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityFeedWindowTest {
    private GetSocialTestHost _host;
    private Activity _activity;
    private LanguageStrings _strings;

    @Before
    public void setUp() throws Exception {
        // A phone's windows are in touch mode while a finger drives them. Legacy graphics starts
        // windows out of it, and then the list keeps a selected row that every layout scrolls
        // back into view, so a drag could not scroll it.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        _host = new GetSocialTestHost().init();
        _activity = Robolectric.buildActivity(Activity.class).setup().get();
        _strings = new Localization(GetSocial.getLanguageCode()).strings();
    }

    @After
    public void tearDown() {
        // The listeners are set through static calls, so they are cleared here to keep them out of
        // the next test. The window is closed before the backend stops.
        GetSocialUi.setUiActionListener(null);
        GetSocialUi.setActionButtonListener(null);
        GetSocialUi.setAvatarClickListener(null);
        GetSocialUi.closeView(false);
        shadowOf(getMainLooper()).idle();
        _host.stop();
    }

    @Test
    public void opensWithItsTitleTheStickyPostThenTheFirstPage() {
        // 26 posts are one more than a page of 25, so post 1 is loaded only by pulling up at the
        // end.
        for (int i = 1; i <= 26; i++) {
            post("post " + i);
        }
        open("g-global");

        assertEquals(_strings.ActivityTitle, text(decor().findViewById(R.id.titleViewWindowTitle)));
        List<String> shown = shown();
        // a page is 25 posts: post 1 is left for a pull
        assertEquals(26, shown.size());
        assertEquals(Arrays.asList("Welcome!", "post 26", "post 25"), shown.subList(0, 3));
        // The sticky post plus 25 posts puts the oldest one shown, post 2, at index 25.
        assertEquals("post 2", shown.get(25));
        assertEquals("Welcome!", text(row(0).findViewById(R.id.text_view_activity_text)));
    }

    @Test
    public void aFeedWithoutPostsShowsTheEmptyPlaceholder() {
        open("no-posts-yet");

        assertEquals(_strings.ActivityAllNoActivitiesPlaceholderTitle, text(placeholder().findViewById(R.id.placeholder_title)));
        assertEquals(_strings.ActivityAllNoActivitiesPlaceholderMessage, text(placeholder().findViewById(R.id.placeholder_text)));
    }

    @Test
    public void anUnreachableBackendGivesTheErrorToastAndTheConnectionLostPlaceholder() {
        // With the backend stopped before the window opens, its first load fails.
        _host.stop();
        GetSocialUi.showGlobalActivityFeed(_activity);
        GetSocialTestHost.idleUntil(() -> !find(decor(), PlaceholderView.class).isEmpty());

        assertEquals(_strings.ErrorAlertMessage, ShadowToast.getTextOfLatestToast());
        assertEquals(_strings.ConnectionLostTitle, text(placeholder().findViewById(R.id.placeholder_title)));
        assertTrue(shown().isEmpty());
    }

    @Test
    public void pullingDownLoadsNewerPostsAndPullingUpAtTheEndLoadsOlderOnes() {
        // Sticky post plus 25 posts shows post 27 down to post 3, leaving posts 2 and 1 for the
        // pull at the end. With "newer" added, the list grows to 27 and then 29 rows.
        for (int i = 1; i <= 27; i++) {
            post("post " + i);
        }
        open("g-global");
        // Posted after the window opened, so only the pull-down can bring it in.
        post("newer");
        ListView list = list();

        // A downward drag at the top of the list is the pull for newer posts.
        drag(list, 100, 300);
        GetSocialTestHost.idleUntil(() -> shown().size() == 27);
        assertEquals(Arrays.asList("newer", "Welcome!", "post 27"), shown().subList(0, 3));

        // Scrolls to the last row, with at most 20 drags in case the list never reaches it.
        for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getAdapter().getCount() - 1; i++) {
            drag(list, 400, 100);
        }
        // An upward drag with the last row in view is the pull for older posts.
        drag(list, 400, 200);
        GetSocialTestHost.idleUntil(() -> shown().size() == 29);
        // Rows 26 to 28 are the last three: post 3 from the first page, then the two older posts
        // the pull loaded.
        assertEquals(Arrays.asList("post 3", "post 2", "post 1"), shown().subList(26, 29));
    }

    @Test
    public void aPostFromTheInputBoxAppearsAtTheTop() {
        open("g-global");
        EditText input = find(decor(), EditText.class).get(0);

        input.setText("Hello dogs");
        decor().findViewById(R.id.button_post_comment).performClick();
        GetSocialTestHost.idleUntil(() -> shown().size() == 2);
        assertEquals(Arrays.asList("Hello dogs", "Welcome!"), shown());
        assertEquals("", input.getText().toString());

        // the keyboard's Send posts like the button, and not while the button is off (blank text)
        input.setText("  ");
        // Blank text must post nothing. Only one more row is then expected, and no error toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        input.setText("Sent from the keyboard");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        GetSocialTestHost.idleUntil(() -> shown().size() == 3);
        assertEquals("Sent from the keyboard", shown().get(0));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likingAndUnlikingAPostChangesItsCountAndState() {
        post("like me");
        open("g-global");

        // Position 1 is the post itself, because position 0 is the sticky post.
        like(1);
        assertTrue(item(1).isLikedByMe());
        assertEquals(1, item(1).getLikesCount());
        MultiTextView likes = row(1).findViewById(R.id.text_view_likes);
        assertEquals(View.VISIBLE, likes.getVisibility());
        // The text is also the assertion's message, so a failure shows what the view held.
        assertTrue(likes.getText(), likes.getText().startsWith("1"));

        like(1);
        assertFalse(item(1).isLikedByMe());
        assertEquals(0, item(1).getLikesCount());
        assertEquals(View.GONE, row(1).findViewById(R.id.text_view_likes).getVisibility());
    }

    @Test
    public void aLikeTheBackendCannotTakeIsShownAtOnceThenRolledBack() {
        post("like me");
        open("g-global");
        // Stopped after opening, so the window shows but the like request fails.
        _host.stop();

        // Clicked directly rather than through like(), which would wait for a backend answer that
        // never comes.
        row(1).findViewById(R.id.button_like).performClick();
        // The like shows before any reply and is rolled back only once the failure arrives.
        assertTrue(item(1).isLikedByMe());
        assertEquals(1, item(1).getLikesCount());

        GetSocialTestHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(_strings.ErrorAlertMessage, ShadowToast.getTextOfLatestToast());
        assertFalse(item(1).isLikedByMe());
        assertEquals(0, item(1).getLikesCount());
        assertEquals(View.GONE, row(1).findViewById(R.id.text_view_likes).getVisibility());
    }

    @Test
    public void actionButtonAndAvatarTapsReachTheHostsListenersAndLeaveTheFeedOpen() {
        List<String> actions = new ArrayList<>();
        List<ActivityPost> buttonPosts = new ArrayList<>();
        List<PublicUser> users = new ArrayList<>();
        GetSocialUi.setActionButtonListener((action, post) -> {
            actions.add(action);
            buttonPosts.add(post);
        });
        GetSocialUi.setAvatarClickListener(users::add);
        Result<ActivityPost> posted = new Result<>();
        GetSocial.postActivityToFeed("g-global", ActivityPostContent.createBuilderWithText("Adopt a dog").withButton("Adopt", "adopt-dog").build(), posted);
        String postId = posted.get().getId();
        open("g-global");
        ActivityContainerView row = row(1);
        TextView button = row.findViewById(R.id.button_action);
        assertEquals("Adopt", button.getText().toString());
        // Its label has the button's whole styled height: no vertical padding (the platform
        // button background's 10 px a side, which cut the label off) is left. Whether a line of
        // the label fits that height is not checked: legacy graphics measures text with made-up
        // font metrics (a 35 px line for 13.7 px text).
        assertEquals(UiConfig.getInstance().scaleHardcodedValue(35), button.getHeight());
        assertEquals(0, button.getPaddingTop());
        assertEquals(0, button.getPaddingBottom());

        button.performClick();
        assertEquals("adopt-dog", _host.awaitEvent("ui_user_activity_action_click").customProperties.get("action"));
        assertEquals(Arrays.asList("adopt-dog"), actions);
        assertEquals(postId, buttonPosts.get(0).getId());
        // the sticky post's author is the app, whose avatar the listener is not told of
        row.findViewById(R.id.image_view_user_avatar).performClick();
        row(0).findViewById(R.id.image_view_user_avatar).performClick();
        // Idle so that any work the taps posted to the main looper has run before the users are
        // counted.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, users.size());
        assertEquals(GetSocial.getUserId(), users.get(0).getId());

        assertEquals(_strings.ActivityTitle, text(decor().findViewById(R.id.titleViewWindowTitle)));
        // The feed is still the window's root view, not replaced by another screen.
        assertEquals(View.INVISIBLE, decor().findViewById(R.id.buttonBack).getVisibility());
        assertEquals(Arrays.asList("Welcome!", "Adopt a dog"), shown());
    }

    @Test
    public void aPostTypedInTheWindowIsSentOnlyWhenTheHostsUiActionListenerProceeds() {
        List<UiAction> asked = new ArrayList<>();
        List<UiAction.Pending> held = new ArrayList<>();
        GetSocialUi.setUiActionListener((action, pending) -> {
            asked.add(action);
            held.add(pending);
        });
        open("g-global");
        find(decor(), EditText.class).get(0).setText("Held back");

        // With a UI action listener set, the tap only asks the listener, and nothing is sent until
        // the listener proceeds.
        decor().findViewById(R.id.button_post_comment).performClick();
        Result<List<ActivityPost>> feed = new Result<>();
        // The backend is queried directly to show the post was not sent, not merely left unshown.
        GetSocial.getActivities(ActivitiesQuery.postsForFeed("g-global"), feed);
        assertTrue(feed.get().isEmpty());
        assertEquals(Arrays.asList(UiAction.POST_ACTIVITY), asked);
        assertEquals(Arrays.asList("Welcome!"), shown());

        // Proceeding sends the held post, which then appears at the top.
        held.get(0).proceed();
        GetSocialTestHost.idleUntil(() -> shown().size() == 2);
        assertEquals(Arrays.asList("Held back", "Welcome!"), shown());
    }

    @Test
    public void aRowShowsItsAuthorsAvatarLoadedFromTheBackendWithRoundedCorners() throws Exception {
        String url = "http://127.0.0.1:" + _host.standIn.getPort() + "/upload/icon-email";
        Result<Void> avatarSet = new Result<>();
        GetSocial.setAvatarUrl(url, avatarSet);
        avatarSet.get();
        post("with an avatar");
        open("g-global");
        ImageView avatar = row(1).findViewById(R.id.image_view_user_avatar);
        // The sticky post's author has no avatar, so its row shows the default avatar, which is
        // also the placeholder the loader shows. The clock can pass the loader's wait while the
        // window opens, so the avatar's row may show the loaded image already.
        assertNull(item(0).getAuthor().getAvatarUrl());
        // Captured so the wait below can tell the loaded image apart from the placeholder.
        Drawable placeholder = ((ImageView) row(0).findViewById(R.id.image_view_user_avatar)).getDrawable();

        // the loader waits 300 ms so that a row rebound at once loads only its latest URL
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        GetSocialTestHost.idleUntil(() -> avatar.getDrawable() != placeholder);

        // The avatar's size on screen, which both the loaded and the cached bitmap must have.
        int size = UiConfig.getInstance().scaleHardcodedValue(36);
        Bitmap loaded = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        assertEquals(size, loaded.getWidth());
        assertEquals(size, loaded.getHeight());
        // The loader keeps the URL's image as ResizeTransformation left it: the served image
        // (48x48 of one colour) scaled, filtered, to the avatar's size, its colour kept.
        byte[] served = GetSocialTestHost.download(url);
        int colour = BitmapFactory.decodeByteArray(served, 0, served.length).getPixel(24, 24);
        // The served image is opaque, so its centre colour can be compared after filtering without
        // alpha changing it.
        assertEquals(0xFF, colour >>> 24);
        Bitmap resized = cachedImage(url);
        assertEquals(size, resized.getWidth());
        assertEquals(size, resized.getHeight());
        // The resized bitmap was scaled from the 48 px served image.
        assertEquals(48, shadowOf(resized).getCreatedFromBitmap().getWidth());
        assertTrue(shadowOf(resized).getCreatedFromFilter());
        assertEquals(colour, resized.getPixel(size / 2, size / 2));
        // RoundedCornerTransformation drew it onto a new bitmap of its size and config, cleared to
        // transparent first. Legacy graphics records what is drawn on a bitmap but paints no
        // pixels, so the round corners themselves (transparent corner, opaque middle) are not
        // checked.
        assertEquals(resized.getConfig(), loaded.getConfig());
        assertEquals("Bitmap (" + size + " x " + size + ")draw color 0\n" + shadowOf(resized).getDescription()
                + " at (0,0) with height=" + size + " and width=" + size + " taken from Rect(0, 0 - " + size + ", " + size + ")",
                shadowOf(loaded).getDescription());
    }

    /**
     * The image the loader holds for the URL, asked for with no resize or transformation.
     */
    private static Bitmap cachedImage(String url) {
        // A one-slot array lets the anonymous callback hand the bitmap back to this method.
        Bitmap[] image = new Bitmap[1];
        ImageLoader.load(url).into(new Callback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                image[0] = bitmap;
            }

            @Override
            public void onFailure(GetSocialException exception) {
                throw new AssertionError(exception);
            }
        });
        GetSocialTestHost.idleUntil(() -> image[0] != null);
        return image[0];
    }

    /**
     * Taps the like button of the row and waits for the post the backend answers with.
     */
    private static void like(int position) {
        row(position).findViewById(R.id.button_like).performClick();
        // The row shows the predicted post at once. The backend's answer replaces it with a
        // different object, which is what the wait below detects.
        ActivityPost predicted = item(position);
        GetSocialTestHost.idleUntil(() -> item(position) != predicted);
    }

    private void post(String text) {
        Result<ActivityPost> result = new Result<>();
        GetSocial.postActivityToFeed("g-global", ActivityPostContent.createBuilderWithText(text).build(), result);
        result.get();
    }

    /**
     * Opens the feed's window and waits until its loading overlay is gone.
     */
    private void open(String feed) {
        GetSocialUi.showActivityFeed(_activity, feed);
        GetSocialTestHost.idleUntil(() -> {
            for (LoadingIndicator indicator : find(decor(), LoadingIndicator.class)) {
                // A LoadingIndicator with a tag is taken as the loading overlay still being up.
                if (indicator.getTag() != null) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * Drags a finger over the view from one height to another, slowly enough not to fling.
     */
    private static void drag(View view, float fromY, float toY) {
        long downTime = SystemClock.uptimeMillis();
        // Ten moves one second apart give a low speed, so the list scrolls without a fling. Idling
        // after each move lets the list handle it before the next one.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + i * 1000, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
            shadowOf(getMainLooper()).idle();
        }
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 11000, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(getMainLooper()).idle();
    }

    private static View decor() {
        // The feed window is a dialog, and the one shown last is taken as it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static ListView list() {
        return find(decor(), ListView.class).get(0);
    }

    private static PlaceholderView placeholder() {
        return find(decor(), PlaceholderView.class).get(0);
    }

    /**
     * The texts of the posts in the list, top first.
     */
    private static List<String> shown() {
        ListView list = list();
        List<String> texts = new ArrayList<>();
        // Header and footer rows hold no posts, so only the rows between them are read.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            texts.add(((ActivityPost) list.getAdapter().getItem(i)).getText());
        }
        return texts;
    }

    private static ActivityPost item(int position) {
        ListView list = list();
        return (ActivityPost) list.getAdapter().getItem(position + list.getHeaderViewsCount());
    }

    /**
     * The row on screen that shows the post at the position.
     */
    private static ActivityContainerView row(int position) {
        ListView list = list();
        // The child index is position plus header count minus the first visible position, so this
        // works only while the row is on screen.
        return (ActivityContainerView) list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The view itself is included, and matches come depth-first in child order, so get(0) is
        // the first one in the tree.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
