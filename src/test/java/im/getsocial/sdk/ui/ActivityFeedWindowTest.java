package im.getsocial.sdk.ui;

import android.app.Activity;
import android.graphics.Bitmap;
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

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialTestHost;
import im.getsocial.sdk.GetSocialTestHost.Result;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.ActivityPostContent;
import im.getsocial.sdk.generated.thrifty.THAnalyticsEvent;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.sharedl10n.generated.LanguageStrings;
import im.getsocial.sdk.stub.HadesStandIn;
import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.temp.MultiTextView;
import im.getsocial.sdk.ui.temp.PlaceholderView;
import im.getsocial.sdk.ui.views.ActivityContainerView;
import im.getsocial.sdk.ui.views.LoadingIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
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
 * driven through its views as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityFeedWindowTest {
    private GetSocialTestHost _host;
    private Activity _activity;
    private LanguageStrings _strings;

    @Before
    public void setUp() throws Exception {
        _host = new GetSocialTestHost().init();
        _activity = Robolectric.buildActivity(Activity.class).setup().get();
        _strings = new Localization(GetSocial.getLanguageCode()).strings();
    }

    @After
    public void tearDown() {
        GetSocialUi.closeView(false);
        shadowOf(getMainLooper()).idle();
        _host.stop();
    }

    @Test
    public void opensWithItsTitleTheStickyPostThenTheFirstPage() {
        for (int i = 1; i <= 26; i++) {
            post("post " + i);
        }
        open("g-global");

        assertEquals(_strings.ActivityTitle, text(decor().findViewById(R.id.titleViewWindowTitle)));
        List<String> shown = shown();
        // a page is 25 posts: post 1 is left for a pull
        assertEquals(26, shown.size());
        assertEquals(Arrays.asList("Welcome!", "post 26", "post 25"), shown.subList(0, 3));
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
        _host.stop();
        GetSocialUi.showGlobalActivityFeed(_activity);
        GetSocialTestHost.idleUntil(() -> !find(decor(), PlaceholderView.class).isEmpty());

        assertEquals(_strings.ErrorAlertMessage, ShadowToast.getTextOfLatestToast());
        assertEquals(_strings.ConnectionLostTitle, text(placeholder().findViewById(R.id.placeholder_title)));
        assertTrue(shown().isEmpty());
    }

    @Test
    public void pullingDownLoadsNewerPostsAndPullingUpAtTheEndLoadsOlderOnes() {
        for (int i = 1; i <= 27; i++) {
            post("post " + i);
        }
        open("g-global");
        post("newer");
        ListView list = list();

        drag(list, 100, 300);
        GetSocialTestHost.idleUntil(() -> shown().size() == 27);
        assertEquals(Arrays.asList("newer", "Welcome!", "post 27"), shown().subList(0, 3));

        for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getAdapter().getCount() - 1; i++) {
            drag(list, 400, 100);
        }
        drag(list, 400, 200);
        GetSocialTestHost.idleUntil(() -> shown().size() == 29);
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

        like(1);
        assertTrue(item(1).isLikedByMe());
        assertEquals(1, item(1).getLikesCount());
        MultiTextView likes = (MultiTextView) row(1).findViewById(R.id.text_view_likes);
        assertEquals(View.VISIBLE, likes.getVisibility());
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
        _host.stop();

        row(1).findViewById(R.id.button_like).performClick();
        assertTrue(item(1).isLikedByMe());
        assertEquals(1, item(1).getLikesCount());

        GetSocialTestHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(_strings.ErrorAlertMessage, ShadowToast.getTextOfLatestToast());
        assertFalse(item(1).isLikedByMe());
        assertEquals(0, item(1).getLikesCount());
        assertEquals(View.GONE, row(1).findViewById(R.id.text_view_likes).getVisibility());
    }

    @Test
    public void actionButtonAndAvatarTapsReachTheDefaultListenersAndLeaveTheFeedOpen() {
        Result<ActivityPost> posted = new Result<>();
        GetSocial.postActivityToFeed("g-global", ActivityPostContent.createBuilderWithText("Adopt a dog").withButton("Adopt", "adopt-dog").build(), posted);
        posted.get();
        open("g-global");
        ActivityContainerView row = row(1);
        TextView button = (TextView) row.findViewById(R.id.button_action);
        assertEquals("Adopt", button.getText().toString());
        // its label fits inside it
        assertTrue(button.getHeight() - button.getTotalPaddingTop() - button.getTotalPaddingBottom() >= button.getLineHeight());

        button.performClick();
        GetSocialTestHost.idleUntil(() -> analyticsEvent("ui_user_activity_action_click") != null);
        assertEquals("adopt-dog", analyticsEvent("ui_user_activity_action_click").customProperties.get("action"));
        row.findViewById(R.id.image_view_user_avatar).performClick();
        row(0).findViewById(R.id.image_view_user_avatar).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(_strings.ActivityTitle, text(decor().findViewById(R.id.titleViewWindowTitle)));
        assertEquals(View.INVISIBLE, decor().findViewById(R.id.buttonBack).getVisibility());
        assertEquals(Arrays.asList("Welcome!", "Adopt a dog"), shown());
    }

    @Test
    public void aRowShowsItsAuthorsAvatarLoadedFromTheBackendWithRoundedCorners() {
        Result<Void> avatarSet = new Result<>();
        GetSocial.setAvatarUrl("http://127.0.0.1:" + _host.standIn.getPort() + "/upload/icon-email", avatarSet);
        avatarSet.get();
        post("with an avatar");
        open("g-global");
        ImageView avatar = (ImageView) row(1).findViewById(R.id.image_view_user_avatar);
        Drawable placeholder = avatar.getDrawable();

        // the loader waits 300 ms so that a row rebound at once loads only its latest URL
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        GetSocialTestHost.idleUntil(() -> avatar.getDrawable() != placeholder);

        Bitmap loaded = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        assertEquals(UiConfig.getInstance().scaleHardcodedValue(36), loaded.getWidth());
        // the corners are cut round, the middle is the served image (48x48 of one colour)
        assertEquals(0, loaded.getPixel(0, 0) >>> 24);
        assertEquals(0xFF, loaded.getPixel(loaded.getWidth() / 2, loaded.getHeight() / 2) >>> 24);
    }

    /**
     * Taps the like button of the row and waits for the post the backend answers with.
     */
    private static void like(int position) {
        row(position).findViewById(R.id.button_like).performClick();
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
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + i * 1000, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
            shadowOf(getMainLooper()).idle();
        }
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 11000, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The first analytics event of the name the stand-in received, or null. The stand-in offers no
     * read-back of them here, so its list is read directly.
     */
    private THAnalyticsEvent analyticsEvent(String name) {
        HadesStandIn standIn = _host.standIn;
        try {
            Field field = HadesStandIn.class.getDeclaredField("_analyticsEvents");
            field.setAccessible(true);
            synchronized (standIn) {
                for (Object event : (List<?>) field.get(standIn)) {
                    if (name.equals(((THAnalyticsEvent) event).name)) {
                        return (THAnalyticsEvent) event;
                    }
                }
            }
            return null;
        } catch (ReflectiveOperationException exception) {
            throw new AssertionError(exception);
        }
    }

    private static View decor() {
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
        return (ActivityContainerView) list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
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
