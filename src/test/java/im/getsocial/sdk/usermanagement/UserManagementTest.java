/*
 * Robolectric tests of the user-management calls on the GetSocial facade against the local backend
 * of GetSocialTestHost. Every test starts with an SDK already initialized as an anonymous user.
 * The tests check profile and property updates, how app versions are placed in the auth request,
 * and adding, removing and conflicting auth identities, including switchUser and the user-changed
 * listener. IdentityResult records which of the three AddAuthIdentityCallback outcomes arrived and
 * lets a test poll until one does. Restarting the host shows which state survives a new start.
 */
package im.getsocial.sdk.usermanagement;

import android.content.pm.PackageInfo;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.GetSocialTestHost;
import im.getsocial.sdk.GetSocialTestHost.Result;
import im.getsocial.sdk.core.MetaDataReaderImpl;
import im.getsocial.sdk.core.SuperPropertiesImpl;
import im.getsocial.sdk.generated.thrifty.THSuperProperties;
import im.getsocial.sdk.usermanagement.thrifty.ThriftyUserManagementConverter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserManagementTest {
    /**
     * One custom identity shared by the identity tests; the conflict test attaches it to one user
     * and then offers it again from another.
     */
    private static final AuthIdentity REX = AuthIdentity.createCustomIdentity("dogpark", "rex", "rex-token");

    private GetSocialTestHost _host;

    @Before
    public void setUp() throws Exception {
        // init() returns the host, so every test begins already initialized.
        _host = new GetSocialTestHost().init();
    }

    @After
    public void tearDown() {
        _host.stop();
    }

    @Test
    public void theProfileIsKeptByTheServer() throws Exception {
        Result<Void> name = new Result<>();
        GetSocial.setDisplayName("Rex", name);
        name.get();
        Result<Void> avatar = new Result<>();
        GetSocial.setAvatarUrl("http://dogs.example/rex.png", avatar);
        avatar.get();
        assertEquals("Rex", GetSocial.getDisplayName());
        assertEquals("http://dogs.example/rex.png", GetSocial.getAvatarUrl());

        Result<Void> details = new Result<>();
        // One update can change both fields in a single request.
        GetSocial.setUserDetails(UserUpdate.createBuilder().updateDisplayName("Rex II").updateAvatarUrl("http://dogs.example/rex2.png").build(), details);
        details.get();

        // After a restart the values come back from the server, so they were stored there and not
        // only in memory.
        _host.restart().init();
        assertEquals("Rex II", GetSocial.getDisplayName());
        assertEquals("http://dogs.example/rex2.png", GetSocial.getAvatarUrl());
    }

    @Test
    public void publicAndPrivatePropertiesAreSetAndRemovedApart() {
        Result<Void> setPublic = new Result<>();
        GetSocial.setPublicProperty("breed", "beagle", setPublic);
        setPublic.get();
        Result<Void> setPrivate = new Result<>();
        GetSocial.setPrivateProperty("coins", "10", setPrivate);
        setPrivate.get();
        assertEquals("beagle", GetSocial.getPublicProperty("breed"));
        assertEquals("10", GetSocial.getPrivateProperty("coins"));
        // Public and private properties are kept apart: a key set as one kind is not reported as
        // the other.
        assertFalse(GetSocial.hasPrivateProperty("breed"));
        assertFalse(GetSocial.hasPublicProperty("coins"));

        Result<Void> removePublic = new Result<>();
        GetSocial.removePublicProperty("breed", removePublic);
        removePublic.get();
        assertFalse(GetSocial.hasPublicProperty("breed"));
        assertTrue(GetSocial.hasPrivateProperty("coins"));
        Result<Void> removePrivate = new Result<>();
        GetSocial.removePrivateProperty("coins", removePrivate);
        removePrivate.get();
        assertFalse(GetSocial.hasPrivateProperty("coins"));
        // Reading a removed property gives null rather than failing.
        assertNull(GetSocial.getPrivateProperty("coins"));
    }

    @Test
    public void theAuthRequestSendsTheVersionNameAsThePublicVersionAndTheCodeAsTheInternalOne() {
        // The mutable package info is edited before SuperPropertiesImpl is built, and the
        // converter is called directly, so no request is sent.
        PackageInfo packageInfo = shadowOf(_host.application.getPackageManager()).getInternalMutablePackageInfo(_host.application.getPackageName());
        packageInfo.versionName = "1.4";
        packageInfo.versionCode = 14;
        THSuperProperties sent = ThriftyUserManagementConverter.convert(new SuperPropertiesImpl(_host.application, new MetaDataReaderImpl(_host.application)));
        assertEquals("1.4", sent.appVersionPublic);
        // The integer versionCode 14 is sent as the string "14".
        assertEquals("14", sent.appVersionInternal);
    }

    @Test
    public void anAuthIdentityMakesTheUserKnownUntilRemoved() {
        IdentityResult added = new IdentityResult();
        GetSocial.addAuthIdentity(REX, added);
        added.await();
        // _completed separates success from a conflict or failure, since any of the three
        // callbacks sets _done.
        assertTrue(added._completed);
        assertFalse(GetSocial.isAnonymous());
        assertEquals(Collections.singletonMap("dogpark", "rex"), GetSocial.getAuthIdentities());

        Result<Void> removed = new Result<>();
        GetSocial.removeAuthIdentity("dogpark", removed);
        removed.get();
        // Removing the only identity makes the user anonymous again.
        assertTrue(GetSocial.isAnonymous());
        assertTrue(GetSocial.getAuthIdentities().isEmpty());
    }

    @Test
    public void anIdentityOfAnotherUserIsAConflictAndSwitchingLogsInAsItsOwner() throws Exception {
        // The anonymous user that takes the identity; the server then links REX to this id.
        String owner = GetSocial.getUserId();
        IdentityResult added = new IdentityResult();
        GetSocial.addAuthIdentity(REX, added);
        added.await();
        // Reset followed by restart makes the next init create a different anonymous user, and the
        // listener set before init counts that login as the first change.
        GetSocial.reset();
        final AtomicInteger changes = new AtomicInteger();
        _host.restart();
        GetSocial.setOnUserChangedListener(new OnUserChangedListener() {
            @Override
            public void onUserChanged() {
                changes.incrementAndGet();
            }
        });
        _host.init();
        assertEquals(1, changes.get());

        IdentityResult conflict = new IdentityResult();
        GetSocial.addAuthIdentity(REX, conflict);
        conflict.await();
        // The conflict names the user who already holds REX.
        assertEquals(owner, conflict._conflictUser.getId());

        Result<Void> switched = new Result<>();
        GetSocial.switchUser(REX, switched);
        switched.get();
        assertEquals(owner, GetSocial.getUserId());
        assertEquals(Collections.singletonMap("dogpark", "rex"), GetSocial.getAuthIdentities());
        // The switch is the second user change.
        assertEquals(2, changes.get());

        // The switched-to user's credentials are the ones stored.
        _host.restart().init();
        // After another restart the SDK logs in as the switched-to owner, not as the user created
        // before the switch.
        assertEquals(owner, GetSocial.getUserId());
    }

    @Test
    public void identityChangesTheServerRefusesFailAndKeepTheUser() {
        String userId = GetSocial.getUserId();

        IdentityResult withoutToken = new IdentityResult();
        GetSocial.addAuthIdentity(AuthIdentity.createCustomIdentity("dogpark", "rex", ""), withoutToken);
        withoutToken.await();
        // An identity with an empty token is refused with 204.
        assertEquals(204, withoutToken._failure.getErrorCode());

        Result<Void> removed = new Result<>();
        GetSocial.removeAuthIdentity("dogpark", removed);
        // Removing a provider this user never added fails with 204.
        assertEquals(204, removed.failure().getErrorCode());

        Result<Void> switched = new Result<>();
        GetSocial.switchUser(REX, switched);
        assertEquals(204, switched.failure().getErrorCode());
        // The failed switch leaves the current user and the initialized state as they were.
        assertEquals(userId, GetSocial.getUserId());
        assertTrue(GetSocial.isInitialized());
    }

    /**
     * An AddAuthIdentityCallback the test waits on.
     */
    private static final class IdentityResult implements AddAuthIdentityCallback {
        /**
         * Volatile because the callback thread writes it and the polling loop reads it; the other
         * fields are written before _done, so they are visible once _done is seen true.
         */
        private volatile boolean _done;
        private boolean _completed;
        private PublicUser _conflictUser;
        private GetSocialException _failure;

        @Override
        public void onComplete() {
            _completed = true;
            _done = true;
        }

        @Override
        public void onFailure(GetSocialException exception) {
            _failure = exception;
            _done = true;
        }

        @Override
        public void onConflict(PublicUser conflictUser) {
            _conflictUser = conflictUser;
            _done = true;
        }

        /**
         * Returns once any of the three callbacks has run; the fields then tell which one it was.
         */
        void await() {
            GetSocialTestHost.idleUntil(new GetSocialTestHost.Condition() {
                @Override
                public boolean holds() {
                    return _done;
                }
            });
        }
    }
}
