/*
 * Plays the host app against a local backend. The SDK is initialized between the activity's create
 * and start, and a launcher is installed so the badge count can be seen. Once init has answered,
 * the example tracks an event, posts to and reads the global feed, answers the push-token request
 * and opens the feed window. Each asynchronous SDK call reports to a Result whose get() is called
 * before the output that depends on it, and the backend is stopped in a finally block whichever
 * step fails.
 */
package com.fenviza.fancydogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.fenviza.androidbadger.AndroidBadger;
import com.unity3d.player.UnityPlayer;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialTestHost.Result;
import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.ActivityPostContent;
import im.getsocial.sdk.GetSocialTestHost;
import im.getsocial.sdk.stub.HadesStandIn;
import im.getsocial.sdk.ui.GetSocialUi;
import im.getsocial.sdk.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the SDK and the plugins are loaded by a host app, and this example does the host's part
 * and no more, with Robolectric as the Android host, against the backend stand-in on this machine (the
 * port the manifest's meta-data names). Run it with {@code mvn test -Dtest=HostExample}
 * ({@code -Dbadge=N} sets the badge count, {@code -Dpost=TEXT} the text posted to the global feed).
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /** A home-screen launcher that ShortcutBadger's default badger supports. */
    static final String LAUNCHER_PACKAGE = "fr.neamar.kiss";
    /**
     * Action of the badge broadcast; installLauncher makes it both resolvable through the package
     * manager and registered to a real receiver.
     */
    private static final String BADGE_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";

    /** The launcher's badge receiver; remembers the last count it was sent. */
    public static final class Launcher extends BroadcastReceiver {
        /**
         * -1 means no badge broadcast has arrived yet; volatile because onReceive and the test may
         * write and read it on different threads.
         */
        public volatile int count = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without badge_count yields -1, the same value as nothing received.
            count = intent.getIntExtra("badge_count", -1);
        }
    }

    /**
     * Registers in the package manager the app's own launcher activity, a home-screen launcher and its
     * badge receiver, and returns the receiver.
     */
    public static Launcher installLauncher(Activity activity) {
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        ComponentName app = activity.getComponentName();
        packageManager.addActivityIfNotPresent(app);
        // The app's activity must resolve for MAIN with LAUNCHER, the intent that asks for an
        // app's launchable activity.
        packageManager.addIntentFilterForActivity(app, filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER));
        ComponentName home = new ComponentName(LAUNCHER_PACKAGE, LAUNCHER_PACKAGE + ".MainActivity");
        packageManager.addActivityIfNotPresent(home);
        // A home activity for MAIN with HOME, so lookups of the home-screen launcher resolve to
        // this package.
        packageManager.addIntentFilterForActivity(home, filter(Intent.ACTION_MAIN, Intent.CATEGORY_HOME));

        ResolveInfo receiver = new ResolveInfo();
        receiver.activityInfo = new ActivityInfo();
        receiver.activityInfo.packageName = LAUNCHER_PACKAGE;
        receiver.activityInfo.name = LAUNCHER_PACKAGE + ".BadgeReceiver";
        // A package-manager query for the badge action now lists the launcher's receiver.
        packageManager.addResolveInfoForIntent(new Intent(BADGE_ACTION), receiver);
        Launcher launcher = new Launcher();
        // The package-manager entry only makes the receiver findable; this registration is what
        // delivers the broadcast to the returned Launcher.
        activity.getApplicationContext().registerReceiver(launcher, new IntentFilter(BADGE_ACTION));
        return launcher;
    }

    private static IntentFilter filter(String action, String category) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        // CATEGORY_DEFAULT lets the activities match lookups that use
        // PackageManager.MATCH_DEFAULT_ONLY.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    @Test
    public void start() throws Exception {
        // Listens on port 8733, which must match the port named in the manifest meta-data.
        HadesStandIn backend = HadesStandIn.start(8733, "fancydogs");
        try {
            ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
            Activity activity = controller.get();
            // As the game's Activity does in onCreate: the SDK starts before the first resume.
            Result<Void> init = new Result<>();
            GetSocial.init(activity, init);
            controller.start().resume().visible();
            UnityPlayer.currentActivity = activity;
            Launcher launcher = installLauncher(activity);

            // The count comes from the badge system property, and is 7 when -Dbadge is not given.
            AndroidBadger.SetBadgeNumber(Integer.getInteger("badge", 7));
            shadowOf(getMainLooper()).idle();
            System.out.println("launcher badge count: " + launcher.count);

            // Init's result is read only after the badge step has run.
            init.get();
            System.out.println("SDK " + GetSocial.getSdkVersion() + " initialized: " + GetSocial.isInitialized()
                    + ", user " + GetSocial.getUserId() + ", language " + GetSocial.getLanguage()
                    + ", invite channels: " + GetSocial.getInviteChannels().size());

            Result<Void> tracked = new Result<>();
            // A level_up event with one property, level set to 3.
            GetSocial.trackAnalyticsEvent("level_up", Collections.singletonMap("level", "3"), tracked);
            tracked.get();

            Result<ActivityPost> posted = new Result<>();
            // Every feed call uses the g-global feed, so the later reads cover the feed this post
            // goes to.
            GetSocial.postActivityToFeed("g-global",
                    ActivityPostContent.createBuilderWithText(System.getProperty("post", "Hello from the host")).build(), posted);
            System.out.println("posted: " + posted.get().getText());

            Result<List<ActivityPost>> announcements = new Result<>();
            GetSocial.getAnnouncements("g-global", announcements);
            Result<List<ActivityPost>> feed = new Result<>();
            GetSocial.getActivities(ActivitiesQuery.postsForFeed("g-global"), feed);
            System.out.println("announcements: " + texts(announcements.get()) + ", feed: " + texts(feed.get()));

            // The SDK asked the push service for a token at init; the push service answers so.
            activity.sendBroadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION")
                    .addCategory(activity.getPackageName()).putExtra("registration_id", "device-token-1"));
            // The broadcast carries the app's package as its category and the token as
            // registration_id; the loop idles until the backend holds a push target for the
            // current user.
            GetSocialTestHost.idleUntil(() -> backend.getPushTarget(GetSocial.getUserId()) != null);
            System.out.println("push token on the backend: " + backend.getPushTarget(GetSocial.getUserId()).token);

            // The listener prints each action-button press together with the text of its post.
            GetSocialUi.setActionButtonListener((action, post) -> System.out.println("action button: " + action + " on " + post.getText()));
            GetSocialUi.showGlobalActivityFeed(activity);
            // The feed window is shown as a dialog and is found as the latest one Robolectric
            // created.
            Dialog window = ShadowDialog.getLatestDialog();
            // The first post's text view exists only after the feed has loaded, so the example
            // waits for it before reading.
            GetSocialTestHost.idleUntil(() -> window.findViewById(R.id.text_view_activity_text) != null);
            TextView title = window.findViewById(R.id.titleViewWindowTitle);
            TextView firstPost = window.findViewById(R.id.text_view_activity_text);
            System.out.println("feed window: " + title.getText() + ", first post: " + firstPost.getText());
            GetSocialUi.closeView(false);
        } finally {
            // Runs even when a step throws, so the port is released for the next run.
            backend.stop();
        }
    }

    /**
     * Joins post texts into a bracketed, quoted, comma-separated list: posts Hi and Yo give ["Hi",
     * "Yo"], and no posts give [].
     */
    private static String texts(List<ActivityPost> posts) {
        StringBuilder texts = new StringBuilder();
        for (ActivityPost post : posts) {
            // The separator is left out only while the builder is still empty, that is, before the
            // first post.
            texts.append(texts.length() == 0 ? "" : ", ").append('"').append(post.getText()).append('"');
        }
        return "[" + texts + "]";
    }
}
