package com.fenviza.fancydogs;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.fenviza.androidbadger.AndroidBadger;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the SDK and the plugins are loaded by a host app, and this example does the host's part
 * and no more, with Robolectric as the Android host. Run it with {@code mvn test -Dtest=HostExample}
 * ({@code -Dbadge=N} sets the badge count).
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /** A home-screen launcher that ShortcutBadger's default badger supports. */
    static final String LAUNCHER_PACKAGE = "fr.neamar.kiss";
    private static final String BADGE_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";

    /** The launcher's badge receiver; remembers the last count it was sent. */
    public static final class Launcher extends BroadcastReceiver {
        public volatile int count = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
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
        packageManager.addIntentFilterForActivity(app, filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER));
        ComponentName home = new ComponentName(LAUNCHER_PACKAGE, LAUNCHER_PACKAGE + ".MainActivity");
        packageManager.addActivityIfNotPresent(home);
        packageManager.addIntentFilterForActivity(home, filter(Intent.ACTION_MAIN, Intent.CATEGORY_HOME));

        ResolveInfo receiver = new ResolveInfo();
        receiver.activityInfo = new ActivityInfo();
        receiver.activityInfo.packageName = LAUNCHER_PACKAGE;
        receiver.activityInfo.name = LAUNCHER_PACKAGE + ".BadgeReceiver";
        packageManager.addResolveInfoForIntent(new Intent(BADGE_ACTION), receiver);
        Launcher launcher = new Launcher();
        activity.getApplicationContext().registerReceiver(launcher, new IntentFilter(BADGE_ACTION));
        return launcher;
    }

    private static IntentFilter filter(String action, String category) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        Launcher launcher = installLauncher(activity);

        AndroidBadger.SetBadgeNumber(Integer.getInteger("badge", 7));
        shadowOf(getMainLooper()).idle();
        System.out.println("launcher badge count: " + launcher.count);
    }
}
