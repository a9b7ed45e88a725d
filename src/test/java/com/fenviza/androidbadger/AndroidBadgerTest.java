/*
 * Checks under Robolectric that AndroidBadger.SetBadgeNumber gets a count to a launcher's badge
 * receiver installed with HostExample.installLauncher.
 */
package com.fenviza.androidbadger;

import android.app.Activity;

import com.fenviza.fancydogs.HostExample;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidBadgerTest {

    @Test
    public void setBadgeNumberReachesTheLauncher() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // SetBadgeNumber takes only the count, so the activity is put on
        // UnityPlayer.currentActivity first, as the host example also does.
        UnityPlayer.currentActivity = activity;
        HostExample.Launcher launcher = HostExample.installLauncher(activity);

        AndroidBadger.SetBadgeNumber(3);
        // The broadcast is delivered on the main looper, which Robolectric runs only when it is
        // idled.
        shadowOf(getMainLooper()).idle();

        // The receiver starts at -1, so a value of 3 shows the broadcast arrived carrying that
        // count.
        assertEquals(3, launcher.count);
    }
}
