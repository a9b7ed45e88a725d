/*
 * Tests push registration, display and click handling through the facade, with the test itself
 * acting as the push service. It captures the registration request started as a service and sends
 * the REGISTRATION and RECEIVE broadcasts that the app's receiver listens for. receive() delivers
 * one message and returns the Notification posted under the hash of its id; the click tests fire
 * that notification's contentIntent. A click opens the launcher activity that installLauncher
 * registers, and its action reaches the listeners only on a later Activity resume: first the
 * action listener, then the default listener if the first declines or is unset. setUp builds the
 * host without init, so tests can set metadata first.
 */
package im.getsocial.sdk.pushnotifications;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialTestHost;
import im.getsocial.sdk.GetSocialTestHost.Result;
import im.getsocial.sdk.core.MetaDataKey;
import im.getsocial.sdk.generated.thrifty.THDeviceOs;
import im.getsocial.sdk.generated.thrifty.THPushTarget;
import im.getsocial.sdk.stub.HadesStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push jobs through the facade, with the test in the part of Google's push service: it takes
 * the registration request and delivers the REGISTRATION and RECEIVE broadcasts to the manifest's
 * receiver; a click is the send of the notification's PendingIntent.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {
    /**
     * Action names of the push service's broadcasts; the test sends them itself, addressed by
     * category to the app's package.
     */
    private static final String C2DM_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    private static final String C2DM_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private GetSocialTestHost _host;

    @Before
    public void setUp() throws Exception {
        _host = new GetSocialTestHost();
    }

    @After
    public void tearDown() {
        _host.stop();
    }

    @Test
    public void registrationAsksThePushServiceOnceAndItsTokenIsRegisteredOnTheServer() {
        // Auto-registration is switched off through manifest metadata before init, so no request
        // is started until registerForPushNotifications asks for one.
        GetSocialTestHost.metaData(_host.application).putBoolean(MetaDataKey.AUTO_REGISTER_FOR_PUSH, false);
        _host.init();
        assertNull(shadowOf(_host.application).getNextStartedService());

        GetSocial.registerForPushNotifications();
        // The request is a service intent aimed at the platform push package, carrying the
        // expected sender id and the app's identity under "app".
        Intent request = shadowOf(_host.application).getNextStartedService();
        assertEquals("com.google.android.c2dm.intent.REGISTER", request.getAction());
        assertEquals("com.google.android.gms", request.getPackage());
        assertEquals(HadesStandIn.PUSH_SENDER_ID, request.getStringExtra("sender"));
        assertNotNull(request.getParcelableExtra("app"));

        // The broadcast's registration_id becomes the device token, which is registered on the
        // backend as the current user's push target.
        _host.application.sendBroadcast(fromPushService(C2DM_REGISTRATION).putExtra("registration_id", "device-token-1"));
        GetSocialTestHost.idleUntil(() -> _host.standIn.getPushTarget(GetSocial.getUserId()) != null);
        THPushTarget target = _host.standIn.getPushTarget(GetSocial.getUserId());
        assertEquals("device-token-1", target.token);
        assertEquals(THDeviceOs.ANDROID, target.platformId);
        // The target records the Android platform and the SDK's current language code along with
        // the token.
        assertEquals(GetSocial.getLanguageCode(), target.language);

        // Once a token is registered (the broadcast's registration reports to no one, so one
        // registered here is waited for), no new one is asked for.
        Result<Void> registered = new Result<>();
        GetSocial.registerOnPushServer("device-token-2", registered);
        registered.get();
        GetSocial.registerForPushNotifications();
        // Idling runs anything the second call queued, so a late service start would be caught by
        // the next assertion.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(_host.application).getNextStartedService());
    }

    @Test
    public void receivedPushIsShownAsANotificationWithTheAppIconAndTracked() {
        // With no icon metadata, the notification's small icon falls back to the application icon,
        // set here before init.
        _host.application.getApplicationInfo().icon = android.R.drawable.sym_def_app_icon;
        _host.init();
        Notification notification = receive("n1", GetSocial.getUserId(), "[2,[\"a1\"]]");
        assertEquals("Your dog got a like", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(android.R.drawable.sym_def_app_icon, notification.getSmallIcon().getResId());
        assertEquals("n1", _host.awaitEvent("push_notification_received").customProperties.get("notification_id"));
    }

    @Test
    public void notificationIconIsTakenFromTheMetaData() {
        // The NOTIFICATION_ICON metadata overrides the app icon in getNotificationIcon and on the
        // posted notification; a message with null actions is still shown.
        GetSocialTestHost.metaData(_host.application).putInt(MetaDataKey.NOTIFICATION_ICON, android.R.drawable.star_on);
        _host.init();
        assertEquals(android.R.drawable.star_on, GetSocial.getNotificationIcon());
        assertEquals(android.R.drawable.star_on, receive("n1", GetSocial.getUserId(), null).getSmallIcon().getResId());
    }

    @Test
    public void clickOpensTheAppAndTheNextResumeHandsTheActionToTheListenerOnly() throws Exception {
        _host.init();
        RecordingListener listener = new RecordingListener(true);
        RecordingListener defaultListener = new RecordingListener(true);
        GetSocial.setNotificationActionListener(listener);
        GetSocial.setDefaultNotificationActionListener(defaultListener);
        ComponentName launcher = installLauncher();

        // A click broadcast that carries no notification opens nothing.
        _host.application.sendBroadcast(new Intent("im.getsocial.sdk.intent.RECEIVE").setPackage(_host.application.getPackageName()));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(_host.application).getNextStartedActivity());

        // Sending the contentIntent is the click: it starts the launcher activity and is tracked,
        // but no listener has been called yet.
        receive("n1", GetSocial.getUserId(), "[2,[\"a1\",\"c1\"]]").contentIntent.send();
        shadowOf(getMainLooper()).idle();
        assertEquals(launcher, shadowOf(_host.application).getNextStartedActivity().getComponent());
        assertEquals("n1", _host.awaitEvent("push_notification_clicked").customProperties.get("notification_id"));
        assertTrue(listener.actions.isEmpty());

        // Resuming any Activity hands over the held action, and this listener handles it, so the
        // default listener is never asked.
        Robolectric.buildActivity(Activity.class).setup();
        GetSocialTestHost.idleUntil(() -> !listener.actions.isEmpty());
        // The action carrying two ids comes back as an OpenActivityAction holding both the
        // activity id and the comment id.
        OpenActivityAction action = (OpenActivityAction) listener.actions.get(0);
        assertEquals("a1", action.getActivityId());
        assertEquals("c1", action.getCommentId());
        assertTrue(defaultListener.actions.isEmpty());
    }

    @Test
    public void defaultListenerGetsTheActionWhenTheListenerDeclinesOrIsNotSetAndNoneForAnotherUser() throws Exception {
        _host.init();
        // This listener records the action but declines it.
        RecordingListener listener = new RecordingListener(false);
        RecordingListener defaultListener = new RecordingListener(true);
        GetSocial.setNotificationActionListener(listener);
        GetSocial.setDefaultNotificationActionListener(defaultListener);
        installLauncher();

        clickAndResume("n1", GetSocial.getUserId());
        assertEquals(1, listener.actions.size());
        assertEquals(1, defaultListener.actions.size());

        // With no action listener set, the default listener gets the action directly.
        GetSocial.setNotificationActionListener(null);
        clickAndResume("n2", GetSocial.getUserId());
        assertEquals(2, defaultListener.actions.size());

        // A push meant for another user id is still shown and clicked, but neither listener gets
        // its action.
        clickAndResume("n3", "another-user");
        assertEquals(2, defaultListener.actions.size());
    }

    @Test
    public void clickThatStartsTheAppReachesTheListenerOnceInitHasRun() throws Exception {
        _host.init();
        String userId = GetSocial.getUserId();
        installLauncher();
        receive("n1", userId, "[2,[\"a1\"]]").contentIntent.send();
        shadowOf(getMainLooper()).idle();

        // After the host restarts, the action clicked before it still reaches the listener, so it
        // is kept across the restart.
        _host.restart();
        RecordingListener listener = new RecordingListener(true);
        GetSocial.setNotificationActionListener(listener);
        // Lifecycle callbacks are registered by hand so the resume below is seen, yet before init
        // the action stays held.
        GetSocial.registerLifecycleCallbacks(_host.application);
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(getMainLooper()).idle();
        assertTrue(listener.actions.isEmpty());

        // Only init releases the held action to the listener.
        _host.init();
        GetSocialTestHost.idleUntil(() -> !listener.actions.isEmpty());
        assertEquals("a1", ((OpenActivityAction) listener.actions.get(0)).getActivityId());
    }

    private void clickAndResume(String notificationId, String userId) throws Exception {
        // Every click carries the same encoded action; these tests only count how many actions
        // each listener gets.
        receive(notificationId, userId, "[1,[\"u1\"]]").contentIntent.send();
        shadowOf(getMainLooper()).idle();
        // Building an Activity resumes it, which is when a held action is handed out.
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Delivers a push message as Google's push service does and returns the notification shown.
     */
    private Notification receive(String notificationId, String userId, String actions) {
        // The extras map the arguments: g_nid is the notification id, uid the user the push is
        // meant for, and a the encoded actions, which may be null.
        Intent message = fromPushService(C2DM_RECEIVE)
                .putExtra("g_nid", notificationId)
                .putExtra("message", "Your dog got a like")
                .putExtra("uid", userId)
                .putExtra("a", actions);
        _host.application.sendBroadcast(message);
        shadowOf(getMainLooper()).idle();
        NotificationManager notificationManager = (NotificationManager) _host.application.getSystemService(Context.NOTIFICATION_SERVICE);
        // The SDK posts each notification under the hash code of its id, so the same id finds it
        // here.
        return shadowOf(notificationManager).getNotification(notificationId.hashCode());
    }

    private Intent fromPushService(String action) {
        // The push service's broadcasts name the receiving app by category, so the package name is
        // added as one.
        return new Intent(action).addCategory(_host.application.getPackageName());
    }

    /**
     * The app's launcher activity, which a click opens.
     */
    private ComponentName installLauncher() {
        ComponentName launcher = new ComponentName(_host.application, Activity.class);
        ShadowPackageManager packageManager = shadowOf(_host.application.getPackageManager());
        // Registers the plain Activity class as the package's MAIN/LAUNCHER activity, which is
        // what a click is expected to open.
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
        return launcher;
    }

    private static final class RecordingListener implements NotificationActionListener {
        /**
         * Every action offered is recorded, whether or not it is handled.
         */
        final List<NotificationAction> actions = new ArrayList<>();
        private final boolean _handles;

        RecordingListener(boolean handles) {
            _handles = handles;
        }

        @Override
        public boolean onActionReceived(NotificationAction action) {
            actions.add(action);
            // Returning false passes the action on to the default listener.
            return _handles;
        }
    }
}
