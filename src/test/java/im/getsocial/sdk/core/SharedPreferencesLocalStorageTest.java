/*
 * Writes a value of each type through one SharedPreferencesLocalStorage, then reads them through a
 * second instance on the same context, which shows the values live in the shared preferences and
 * not in either instance. A reset through the second instance then clears what the first instance
 * reads.
 */
package im.getsocial.sdk.core;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesLocalStorageTest {

    @Test
    public void valuesSurviveANewInstanceUntilRemovedOrReset() {
        Context context = RuntimeEnvironment.getApplication();
        LocalStorage localStorage = new SharedPreferencesLocalStorage(context);
        localStorage.putString(LocalStorageKey.USER_ID, "user 1");
        localStorage.putString(LocalStorageKey.PASSWORD, "secret");
        localStorage.putLong(LocalStorageKey.APPLICATION_DID_BECOME_INACTIVE_TIMESTAMP, 1500000000L);
        localStorage.putInteger(LocalStorageKey.HADES_CONFIGURATION, 1);
        localStorage.remove(LocalStorageKey.PASSWORD);

        // A second instance over the same context sees both the first instance's writes and its
        // removal.
        LocalStorage reopened = new SharedPreferencesLocalStorage(context);
        assertEquals("user 1", reopened.getString(LocalStorageKey.USER_ID));
        // getLong answers a boxed Long, which is compared here by value.
        assertEquals(Long.valueOf(1500000000L), reopened.getLong(LocalStorageKey.APPLICATION_DID_BECOME_INACTIVE_TIMESTAMP));
        assertEquals(1, reopened.getInteger(LocalStorageKey.HADES_CONFIGURATION));
        assertFalse(reopened.contains(LocalStorageKey.PASSWORD));

        reopened.reset();

        assertFalse(localStorage.contains(LocalStorageKey.USER_ID));
        assertNull(localStorage.getString(LocalStorageKey.USER_ID));
        // An absent integer reads as 0, while an absent string reads as null.
        assertEquals(0, localStorage.getInteger(LocalStorageKey.HADES_CONFIGURATION));
        assertTrue(!localStorage.contains(LocalStorageKey.APPLICATION_DID_BECOME_INACTIVE_TIMESTAMP));
    }
}
