package im.getsocial.sdk.core.thrifty;

import android.app.Application;
import android.os.Bundle;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Action1;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.internal.ActivityPostContentInternal;
import im.getsocial.sdk.core.MetaDataKey;
import im.getsocial.sdk.core.OperationSystem;
import im.getsocial.sdk.core.SuperProperties;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.NativeComponentHelper;
import im.getsocial.sdk.core.component.SharedComponentHelper;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.repository.CoreSessionRepo;
import im.getsocial.sdk.invites.CustomReferralData;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.entity.InviteLinkDescriptor;
import im.getsocial.sdk.invites.function.FetchInviteUrlFunc;
import im.getsocial.sdk.stub.HadesStandIn;
import im.getsocial.sdk.usermanagement.PrivateUser;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.UserUpdate;
import im.getsocial.sdk.usermanagement.entity.AuthRequest;
import im.getsocial.sdk.usermanagement.entity.AuthResponse;
import im.getsocial.sdk.usermanagement.function.SaveSessionDataToSessionRepoFunc;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Round trips through the communication layer against the backend stand-in, with the layer built
 * as the SDK builds it: the shared and native providers on one resolver, the endpoint from the
 * manifest's meta-data and the session id from the session repository.
 */
@RunWith(RobolectricTestRunner.class)
public class ThriftyCommunicationLayerTest {
    private HadesStandIn _standIn;
    private ComponentResolver _resolver;
    private CommunicationLayer _layer;
    private String _appId;

    @Before
    public void setUp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The package manager hands out copies; the meta-data the SDK reads is this one.
        Bundle metaData = shadowOf(application.getPackageManager())
                .getInternalMutablePackageInfo(application.getPackageName()).applicationInfo.metaData;
        _appId = metaData.getString(MetaDataKey.APP_ID);
        _standIn = HadesStandIn.start(0, _appId);
        // The port has to be in the meta-data before the layer is built below, because the layer
        // takes its endpoint from there.
        metaData.putInt(MetaDataKey.HADES_PORT, _standIn.getPort());

        _resolver = new ComponentResolver();
        // One resolver holds both provider sets; the native providers alone give no communication
        // layer, so the shared ones must be registered as well.
        SharedComponentHelper.registerSharedComponentProviders(_resolver);
        NativeComponentHelper.registerNativeComponentProviders(application, _resolver);
        _layer = _resolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);
    }

    @After
    public void tearDown() {
        _standIn.stop();
    }

    @Test
    public void authenticatesThenLogsInAgainAndUpdatesTheUser() throws Exception {
        // With no id and no password, a new user is created; the reply marks the first session and
        // carries the new user's password for the next login.
        AuthResponse created = authenticate(null, null);
        assertTrue(created.isFirstSession());
        PrivateUser user = created.getPrivateUser();

        // Logging in with that id and password reaches the same user in a new session, which
        // authenticate has already saved to the repository.
        AuthResponse loggedIn = authenticate(user.getId(), user.getPassword());
        assertFalse(loggedIn.isFirstSession());
        assertEquals(user.getId(), loggedIn.getPrivateUser().getId());
        assertEquals(loggedIn.getSessionId(), sessionRepo().getSessionId());

        // Runs as the logged-in user; the display name and both the public and the private
        // property come back on the updated user.
        PrivateUser updated = await(_layer.updateUser(UserUpdate.createBuilder()
                .updateDisplayName("Rex")
                .setPublicProperty("breed", "corgi")
                .setPrivateProperty("chip", "42")
                .build()));
        assertEquals(user.getId(), updated.getId());
        assertEquals("Rex", updated.getDisplayName());
        assertEquals("corgi", updated.getPublicProperty("breed"));
        assertEquals("42", updated.getPrivateProperty("chip"));
    }

    @Test
    public void postsPagesCommentsAndLikes() throws Exception {
        // Each test starts signed out, so it authenticates before it posts.
        String userId = authenticate(null, null).getPrivateUser().getId();
        ActivityPost first = post("first", null);
        ActivityPost second = post("second", null);
        // Only the third post gets a button title, and its action stays null.
        ActivityPost third = post("third", "Open");
        assertEquals(userId, third.getAuthor().getId());
        assertEquals("g-global", third.getFeedId());
        assertEquals("Open", third.getButtonTitle());

        assertIds(await(_layer.getActivities("g-global", ActivitiesQuery.postsForFeed("g-global").withLimit(2))), third, second);
        // OLDER than second, with no limit, reaches only first.
        assertIds(await(_layer.getActivities("g-global", ActivitiesQuery.postsForFeed("g-global")
                .withFilter(ActivitiesQuery.Filter.OLDER, second.getId()))), first);
        // Two posts are newer than first; with a limit of 1 the page holds second, the one next to
        // first, and not the newest post.
        assertIds(await(_layer.getActivities("g-global", ActivitiesQuery.postsForFeed("g-global").withLimit(1)
                .withFilter(ActivitiesQuery.Filter.NEWER, first.getId()))), second);

        // The comment's content targets the post's id rather than a feed.
        ActivityPost comment = await(_layer.postComment(first.getId(),
                ActivityPostContentInternal.toActivityId(first.getId()).withText("Nice")));
        assertIds(await(_layer.getComments(first.getId(), ActivitiesQuery.commentsToPost(first.getId()))), comment);

        ActivityPost liked = await(_layer.likeActivity(first.getId(), true));
        assertTrue(liked.isLikedByMe());
        assertEquals(1, liked.getLikesCount());
        // The reply to the like also counts the comment made above, so one reply carries both
        // counts.
        assertEquals(1, liked.getCommentsCount());
        List<PublicUser> likers = await(_layer.getActivityLikers(first.getId(), 0, 10));
        // The only liker is the authenticated user.
        assertEquals(userId, likers.get(0).getId());
    }

    @Test
    public void addsListsAndRemovesAFriend() throws Exception {
        // The first new user becomes the friend; the second authenticate replaces the session, so
        // the calls below run as another new user who befriends the first.
        String friendId = authenticate(null, null).getPrivateUser().getId();
        authenticate(null, null);

        // addFriend and removeFriend answer with an Integer that the test expects to match the
        // friend count after the change: 1 after adding and 0 after removing.
        assertEquals(Integer.valueOf(1), await(_layer.addFriend(friendId)));
        assertTrue(await(_layer.isFriend(friendId)));
        List<PublicUser> friends = await(_layer.getFriends(0, 10));
        assertEquals(1, friends.size());
        assertEquals(friendId, friends.get(0).getId());
        assertEquals(Integer.valueOf(0), await(_layer.removeFriend(friendId)));
        assertEquals(Integer.valueOf(0), await(_layer.getFriendsCount()));
    }

    @Test
    public void createsAnInviteUrlAndReadsItsToken() throws Exception {
        String referrerId = authenticate(null, null).getPrivateUser().getId();
        CustomReferralData customData = new CustomReferralData(Collections.singletonMap("level", "7"));

        // The invite is made for the email channel with custom data setting level to 7; both come
        // back through the token lookup.
        InviteLinkDescriptor link = await(_layer.createInviteUrl(new FetchInviteUrlFunc.CreateInviteUrlRequest("email", customData)));
        // The link ends with its token.
        String token = link.getInviteUrl().substring(link.getInviteUrl().lastIndexOf('/') + 1);

        ReferralData referralData = await(_layer.getTokenInfo(token));
        assertEquals(token, referralData.getToken());
        assertEquals(referrerId, referralData.getReferrerUserId());
        assertEquals("email", referralData.getReferrerChannelId());
        assertEquals("7", referralData.getCustomReferralData().get("level"));
        // The test expects isFirstMatch on this first lookup of a fresh token.
        assertTrue(referralData.isFirstMatch());
    }

    @Test
    public void anExpiredSessionReachesTheCallerAsCode202() throws Exception {
        sessionRepo().setSessionId("expired-session");
        try {
            await(_layer.getFriendsCount());
            fail("an unknown session must fail");
        } catch (GetSocialException exception) {
            // The layer's error arrives as a GetSocialException, which await rethrows unchanged,
            // so its code can be checked.
            assertEquals(202, exception.getErrorCode());
        }
    }

    private CoreSessionRepo sessionRepo() {
        // This is the repository of the resolver the layer was built from, so a session set
        // through it is the one the layer sends.
        return _resolver.getRepository(CoreSessionRepo.class);
    }

    /** Authenticates as the init does, the session data going to the session repository. */
    private AuthResponse authenticate(String userId, String password) throws Exception {
        AuthRequest request = new AuthRequest();
        request.setAppId(_appId);
        request.setUserId(userId);
        request.setPassword(password);
        request.setSuperProperties(superProperties());
        // The map stores the session data in the repository before the value reaches await, so the
        // next layer call runs in the new session.
        return await(_layer.authenticateSdk(request).map(SaveSessionDataToSessionRepoFunc.create(sessionRepo())));
    }

    private ActivityPost post(String text, String buttonTitle) throws Exception {
        // Every post goes to g-global with a null button action; posts without a button title pass
        // null for the title too.
        return await(_layer.postActivity("g-global",
                ActivityPostContentInternal.toFeed("g-global").withText(text).withButton(buttonTitle, null)));
    }

    private static void assertIds(List<ActivityPost> posts, ActivityPost... expected) {
        // The count is checked first and the ids are then compared pairwise in order, so an extra
        // or missing post fails even when the leading ids match.
        assertEquals(expected.length, posts.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i].getId(), posts.get(i).getId());
        }
    }

    /** The device facts (their provider is not built yet): the runtime must be a known one. */
    private static SuperProperties superProperties() {
        // Only getSdkRuntime and getOperatingSystemName give real answers; any other method
        // answers null, or 0 for a long return type, because a proxy throws when it has to unbox
        // null into a primitive.
        return (SuperProperties) Proxy.newProxyInstance(SuperProperties.class.getClassLoader(), new Class<?>[]{SuperProperties.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getSdkRuntime":
                            return "NATIVE";
                        case "getOperatingSystemName":
                            return OperationSystem.ANDROID;
                        default:
                            return method.getReturnType() == long.class ? 0L : null;
                    }
                });
    }

    /** Waits for the Observable's one value, which arrives on a network thread. */
    static <T> T await(Observable<T> observable) throws Exception {
        // The reply comes on a network thread, so the latch and the atomic references carry it to
        // the test thread with visibility across threads.
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<T> value = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();
        // An Observable that completes without a value never counts the latch down, so it ends in
        // the timeout below.
        observable.subscribe(new Action1<T>() {
            @Override
            public void call(T item) {
                value.set(item);
                done.countDown();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                error.set(throwable);
                done.countDown();
            }
        });
        // With no reply or error within 10 seconds, the test fails instead of hanging.
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("no reply within 10 seconds");
        }
        // Exceptions, GetSocialException among them, are rethrown as they are, so callers can
        // catch them by type.
        if (error.get() instanceof Exception) {
            throw (Exception) error.get();
        }
        // Any other Throwable, such as an Error, is wrapped, so the method throws only an
        // Exception or an AssertionError.
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return value.get();
    }
}
