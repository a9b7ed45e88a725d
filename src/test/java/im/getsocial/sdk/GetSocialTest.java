/*
 * Robolectric tests that drive the GetSocial facade against a local backend run by
 * GetSocialTestHost and check what the SDK does end to end. The tests cover init, login as the
 * stored user, reset, the global error listener, session renewal, language fallback, backend
 * reconfiguration, app-session events and offline analytics queueing. Each test gets a fresh host
 * in setUp, which is stopped in tearDown. The helpers below read what tests can't reach through
 * the facade: the session repository via reflection, the analytics queue in shared preferences,
 * and the events the backend has received. Because much of the SDK's work finishes later on the
 * main looper, tests poll with idleUntil instead of asserting at once.
 */
package im.getsocial.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.ActivityPostContent;
import im.getsocial.sdk.core.MetaDataKey;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.componentprovider.HadesConfigurationProvider;
import im.getsocial.sdk.core.repository.CoreSessionRepo;
import im.getsocial.sdk.core.thrifty.HadesConfiguration;
import im.getsocial.sdk.generated.thrifty.THAnalyticsEvent;
import im.getsocial.sdk.internal.GetSocialInternal;
import im.getsocial.sdk.stub.HadesStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GetSocialTest {
    /**
     * Built anew for every test and stopped after it; restart() returns the host, so calls like
     * restart().init() chain.
     */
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
    public void initAuthenticatesAnAnonymousUserAndRunsWhatWaitedForIt() {
        final AtomicInteger ran = new AtomicInteger();
        // Registered before init so the test can show that the runnable waits for initialization
        // instead of running at once.
        GetSocial.whenInitialized(new Runnable() {
            @Override
            public void run() {
                ran.incrementAndGet();
            }
        });
        assertFalse(GetSocial.isInitialized());
        assertEquals(0, ran.get());

        _host.init();
        assertTrue(GetSocial.isInitialized());
        assertNotNull(GetSocial.getUserId());
        assertTrue(GetSocial.isAnonymous());
        // The runnable may run after init returns, so the test waits for the count to reach one
        // instead of asserting it straight away.
        GetSocialTestHost.idleUntil(new GetSocialTestHost.Condition() {
            @Override
            public boolean holds() {
                return ran.get() == 1;
            }
        });
    }

    @Test
    public void aSecondStartLogsInAsTheStoredUser() throws Exception {
        _host.init();
        String userId = GetSocial.getUserId();

        // Starting again with the same storage and getting the same id shows the first user's
        // credentials were kept and reused.
        _host.restart().init();
        assertEquals(userId, GetSocial.getUserId());
    }

    @Test
    public void resetForgetsTheStoredUser() throws Exception {
        _host.init();
        String userId = GetSocial.getUserId();

        // Reset comes before the restart, so the next init has nothing stored and authenticates a
        // new anonymous user.
        GetSocial.reset();
        _host.restart().init();
        assertNotEquals(userId, GetSocial.getUserId());
    }

    @Test
    public void initFailsWithoutAnAppIdTheServerKnows() {
        // The bundle is changed in place, and the init calls that follow read the edited values;
        // later tests in this method rely on that.
        Bundle metaData = GetSocialTestHost.metaData(_host.application);
        metaData.remove(MetaDataKey.APP_ID);
        GetSocialTestHost.Result<Void> missing = new GetSocialTestHost.Result<>();
        GetSocial.init(_host.application, missing);
        assertEquals(205, missing.failure().getErrorCode());

        // An app id the server doesn't know fails with the same code 205 as a missing one.
        metaData.putString(MetaDataKey.APP_ID, "otherapp");
        GetSocialTestHost.Result<Void> unknown = new GetSocialTestHost.Result<>();
        GetSocial.init(_host.application, unknown);
        // An init called while the first one runs is told of its failure too.
        GetSocialTestHost.Result<Void> waiting = new GetSocialTestHost.Result<>();
        // Issued before the first call's outcome is asserted, so it joins the init already running
        // instead of starting its own.
        GetSocial.init(_host.application, waiting);
        assertEquals(205, unknown.failure().getErrorCode());
        assertEquals(205, waiting.failure().getErrorCode());
        assertFalse(GetSocial.isInitialized());

        // A failed init leaves the SDK ready to be started again.
        metaData.putString(MetaDataKey.APP_ID, "fancydogs");
        // With the known app id restored, the same host initializes, so the two failures left no
        // blocking state behind.
        _host.init();
        assertTrue(GetSocial.isInitialized());
    }

    @Test
    public void theGlobalErrorListenerSeesWhatTheCallbackIsTold() {
        final List<GetSocialException> seen = new ArrayList<>();
        GetSocial.setGlobalErrorListener(new GlobalErrorListener() {
            @Override
            public void onError(GetSocialException exception) {
                seen.add(exception);
            }
        });
        _host.init();

        GetSocialTestHost.Result<Void> result = new GetSocialTestHost.Result<>();
        // A null display name is refused with 204.
        GetSocial.setDisplayName(null, result);
        GetSocialException exception = result.failure();
        assertEquals(204, exception.getErrorCode());
        // Comparing with a singleton list of the same object shows the listener got exactly the
        // one exception the callback got.
        assertEquals(Collections.singletonList(exception), seen);

        GetSocial.removeGlobalErrorListener();
        GetSocial.setDisplayName(null, new GetSocialTestHost.Result<Void>());
        // After the listener is removed, a second failure adds nothing, so the size stays one.
        assertEquals(1, seen.size());
    }

    @Test
    public void anExpiredSessionIsRenewedForTheStoredUserAndTheCallRunsAgain() throws Exception {
        _host.init();
        String userId = GetSocial.getUserId();
        CoreSessionRepo session = sessionRepo();
        // Overwriting the session id with one the server never issued makes the next call fail its
        // session check and trigger renewal.
        session.setSessionId("expired-session");

        GetSocialTestHost.Result<ActivityPost> posted = new GetSocialTestHost.Result<>();
        GetSocial.postActivityToFeed("dogs", ActivityPostContent.createBuilderWithText("Woof").build(), posted);
        // The post succeeds with the original user as author, so renewal logged in as the stored
        // user rather than creating a new one.
        assertEquals(userId, posted.get().getAuthor().getId());
        assertNotEquals("expired-session", session.getSessionId());
    }

    /**
     * The resource qualifier sets the device locale to German for this test only.
     */
    @Test
    @Config(qualifiers = "de")
    public void theLanguageIsTheDeviceOnesUntilSetAndFallsBack() {
        _host.init();
        assertEquals("de", GetSocial.getLanguageCode());

        GetSocial.setLanguageCode("fr");
        assertEquals("fr", GetSocial.getLanguageCode());
        GetSocial.setLanguageCode("zh-CN");
        // A regional Chinese code is mapped to zh-Hans; an unsupported code such as xx falls back
        // to en.
        assertEquals("zh-Hans", GetSocial.getLanguageCode());
        GetSocial.setLanguageCode("xx");
        assertEquals("en", GetSocial.getLanguageCode());
    }

    @Test
    public void settingTheBackendConfigurationPointsTheSdkAtItsEndpointAgain() throws Exception {
        _host.init();
        assertSame(HadesConfigurationProvider.Type.PRODUCTION, GetSocial.getCurrentHadesConfiguration(_host.application));
        HadesConfiguration production = GetSocial.getHadesConfigurations().get(HadesConfigurationProvider.Type.PRODUCTION);
        // Production is read from the host's metadata, which points at the local server on
        // loopback without TLS.
        assertEquals("127.0.0.1", production.getHost());
        assertEquals(_host.standIn.getPort(), production.getPort());
        assertFalse(production.isSecureConnection());

        // The second server is started with port 0, and its actual port is read back with getPort.
        HadesStandIn other = HadesStandIn.start(0, "fancydogs");
        try {
            GetSocialTestHost.metaData(_host.application).putInt(MetaDataKey.HADES_PORT, other.getPort());
            // Re-setting production after editing the port metadata makes the SDK rebuild the
            // configuration and address the new server.
            GetSocial.setHadesConfiguration(_host.application, HadesConfigurationProvider.Type.PRODUCTION);
            assertEquals(other.getPort(), GetSocial.getHadesConfigurations().get(HadesConfigurationProvider.Type.PRODUCTION).getPort());

            // The other backend knows neither the session nor the user.
            GetSocialTestHost.Result<Integer> result = new GetSocialTestHost.Result<>();
            GetSocial.getFriendsCount(result);
            // The new server has never seen this session or user, so the call fails with 204.
            assertEquals(204, result.failure().getErrorCode());
        } finally {
            // Stopping in finally frees the second server even when an assertion above fails.
            other.stop();
        }
        // The endpoint changed, but the selected type is still PRODUCTION.
        assertSame(HadesConfigurationProvider.Type.PRODUCTION, GetSocial.getCurrentHadesConfiguration(_host.application));
    }

    @Test
    public void anAppGoingToTheBackgroundEndsItsSessionAndComingBackStartsOne() {
        _host.init();
        // setup() drives the activity through to resumed, which is what starts the first app
        // session.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        waitForEvents("app_session_start", 1);

        // Going from one activity to the next pauses for less than 500 ms.
        activity.pause();
        // 499 ms stays under the 500 ms limit, so this resume continues the session and no end
        // event is sent.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499));
        activity.resume();
        // Idling a further 500 ms after the resume shows that the short pause left no pending
        // session end.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));

        activity.pause();
        // A pause of a full 500 ms reaches the limit, so the session ends.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        waitForEvents("app_session_end", 1);

        // Starts are counted before resuming, so the wait is for exactly one more start than
        // before.
        int starts = events("app_session_start").size();
        activity.resume();
        waitForEvents("app_session_start", starts + 1);
        // One end in total shows the 499 ms pause ended nothing.
        assertEquals(1, events("app_session_end").size());
    }

    @Test
    public void anEventIsSentWithItsPropertiesAndTime() {
        _host.init();
        GetSocialTestHost.Result<Void> result = new GetSocialTestHost.Result<>();
        GetSocial.trackAnalyticsEvent("level_up", Collections.singletonMap("level", "3"), result);
        result.get();

        THAnalyticsEvent event = events("level_up").get(0);
        assertEquals(Collections.singletonMap("level", "3"), event.customProperties);
        // deviceTime is in seconds, so it is compared with the current time in seconds, allowing
        // 60 seconds of slack.
        assertEquals(System.currentTimeMillis() / 1000, event.deviceTime, 60);
    }

    @Test
    public void eventsTrackedOfflineAreQueuedAndSentWithTheNextOne() {
        _host.init();
        // The session-start event is awaited before the network is cut.
        waitForEvents("app_session_start", 1);
        ConnectivityManager connectivity = (ConnectivityManager) _host.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline, and each tracking call then fails
        // with 702.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        for (String name : new String[] {"offline_1", "offline_2"}) {
            GetSocialTestHost.Result<Void> result = new GetSocialTestHost.Result<>();
            GetSocial.trackAnalyticsEvent(name, null, result);
            assertEquals(702, result.failure().getErrorCode());
        }
        // The failed events are written to the queue asynchronously, so the test polls until both
        // names appear.
        GetSocialTestHost.idleUntil(new GetSocialTestHost.Condition() {
            @Override
            public boolean holds() {
                return queue().contains("offline_1") && queue().contains("offline_2");
            }
        });

        shadowOf(connectivity).setActiveNetworkInfo(network);
        GetSocialTestHost.Result<Void> online = new GetSocialTestHost.Result<>();
        // The first event tracked after the network returns also sends the queued events.
        GetSocial.trackAnalyticsEvent("online", null, online);
        online.get();
        waitForEvents("offline_1", 1);
        waitForEvents("offline_2", 1);
        // Once they are sent, the queued events are removed from storage.
        GetSocialTestHost.idleUntil(new GetSocialTestHost.Condition() {
            @Override
            public boolean holds() {
                return !queue().contains("offline_1") && !queue().contains("offline_2");
            }
        });
    }

    /**
     * The session repository of the SDK behind the facade.
     */
    private static CoreSessionRepo sessionRepo() throws Exception {
        // Reflection ties this helper to the private field name _getSocialShared and the method
        // name getComponentResolver; renaming either makes it throw.
        Field sharedField = GetSocialInternal.class.getDeclaredField("_getSocialShared");
        sharedField.setAccessible(true);
        Object shared = sharedField.get(GetSocial.getGetSocialInternal());
        Method resolver = shared.getClass().getDeclaredMethod("getComponentResolver");
        resolver.setAccessible(true);
        return ((ComponentResolver) resolver.invoke(shared)).getRepository(CoreSessionRepo.class);
    }

    /**
     * The analytics queue as the SDK keeps it in its local storage.
     */
    private String queue() {
        // String.valueOf turns a missing queue into the text null, so contains checks work without
        // a null check.
        return String.valueOf(_host.application.getSharedPreferences("getsocial", Context.MODE_PRIVATE).getString("analytics_queue", null));
    }

    private List<THAnalyticsEvent> events(String name) {
        List<THAnalyticsEvent> events = new ArrayList<>();
        // Events are kept in the order the backend received them, so get(0) is the first one with
        // that name.
        for (THAnalyticsEvent event : _host.standIn.getAnalyticsEvents()) {
            if (event.name.equals(name)) {
                events.add(event);
            }
        }
        return events;
    }

    private void waitForEvents(final String name, final int count) {
        GetSocialTestHost.idleUntil(new GetSocialTestHost.Condition() {
            @Override
            public boolean holds() {
                // At least, not exactly, so events arriving later don't stop the wait from ending.
                return events(name).size() >= count;
            }
        });
    }
}
