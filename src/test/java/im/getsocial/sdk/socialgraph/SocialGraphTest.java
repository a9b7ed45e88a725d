/*
 * Tests the friends API between two users of the same backend. setUp initializes once to create a
 * first user, remembers its id and display name, then resets and restarts, so each test runs as a
 * new user with the first as the other party. The tests add, page, remove and check friends, and
 * pass a blank or unknown id, both of which fail with error code 204.
 */
package im.getsocial.sdk.socialgraph;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialTestHost;
import im.getsocial.sdk.GetSocialTestHost.Result;
import im.getsocial.sdk.usermanagement.PublicUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SocialGraphTest {
    private GetSocialTestHost _host;
    /**
     * A user the test made before the current one: the first start's, forgotten by a reset.
     */
    private String _otherUserId;
    private String _otherDisplayName;

    @Before
    public void setUp() throws Exception {
        _host = new GetSocialTestHost().init();
        _otherUserId = GetSocial.getUserId();
        _otherDisplayName = GetSocial.getDisplayName();
        // Calling reset() before the restart makes the second init run as a user other than
        // _otherUserId.
        GetSocial.reset();
        _host.restart().init();
    }

    @After
    public void tearDown() {
        _host.stop();
    }

    @Test
    public void addingAFriendCountsIt() {
        Result<Integer> added = new Result<>();
        GetSocial.addFriend(_otherUserId, added);
        // addFriend answers with the friend count after the add, which is 1 for the first friend.
        assertEquals(1, (int) added.get());

        Result<Boolean> isFriend = new Result<>();
        GetSocial.isFriend(_otherUserId, isFriend);
        assertTrue(isFriend.get());
        Result<Integer> count = new Result<>();
        GetSocial.getFriendsCount(count);
        assertEquals(1, (int) count.get());
    }

    @Test
    public void theFriendsListIsPaged() {
        Result<Integer> added = new Result<>();
        GetSocial.addFriend(_otherUserId, added);
        added.get();

        Result<List<PublicUser>> firstPage = new Result<>();
        // Starting at 0 returns the only friend, with the other user's id and name, while the
        // second call starting at 1 comes back empty.
        GetSocial.getFriends(0, 10, firstPage);
        List<PublicUser> friends = firstPage.get();
        assertEquals(1, friends.size());
        assertEquals(_otherUserId, friends.get(0).getId());
        assertEquals(_otherDisplayName, friends.get(0).getDisplayName());

        Result<List<PublicUser>> secondPage = new Result<>();
        GetSocial.getFriends(1, 10, secondPage);
        assertTrue(secondPage.get().isEmpty());
    }

    @Test
    public void removingAFriendUncountsIt() {
        Result<Integer> added = new Result<>();
        GetSocial.addFriend(_otherUserId, added);
        added.get();

        Result<Integer> removed = new Result<>();
        GetSocial.removeFriend(_otherUserId, removed);
        // removeFriend also answers with the count left afterwards, here 0.
        assertEquals(0, (int) removed.get());
        Result<Boolean> isFriend = new Result<>();
        GetSocial.isFriend(_otherUserId, isFriend);
        assertFalse(isFriend.get());
    }

    @Test
    public void aBlankOrUnknownUserIdFails() {
        Result<Integer> blank = new Result<>();
        // A whitespace-only id fails just like an id no user has, with code 204, delivered through
        // failure() rather than a result.
        GetSocial.addFriend(" ", blank);
        assertEquals(204, blank.failure().getErrorCode());
        Result<Integer> unknown = new Result<>();
        GetSocial.removeFriend("nobody", unknown);
        assertEquals(204, unknown.failure().getErrorCode());
    }
}
