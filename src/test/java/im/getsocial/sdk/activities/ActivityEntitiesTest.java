package im.getsocial.sdk.activities;

import im.getsocial.sdk.usermanagement.UserUpdate;
import im.getsocial.sdk.usermanagement.UserUpdateAccessHelper;

import org.junit.Test;

import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The entity logic the feed and profile jobs rest on: the sticky window, what a post shows, and
 * how a user update encodes a removed property.
 */
public class ActivityEntitiesTest {

    private static Date atSecond(long seconds) {
        return new Date(seconds * 1000);
    }

    private static ActivityPost postStickyBetween(long start, long end) {
        return ActivityPost.builder()
            .id("p1")
            .author(new PostAuthor.Builder("u1").setDisplayName("Ann").setVerified(true).build())
            .content(" ", "http://img", "Open", "open-shop")
            .stickyStart(start)
            .stickyEnd(end)
            .build();
    }

    @Test
    public void stickyWindowIncludesBothEndsAndNeedsBothBounds() {
        ActivityPost sticky = postStickyBetween(1000, 2000);
        assertFalse(sticky.isStickyAt(atSecond(999)));
        assertTrue(sticky.isStickyAt(atSecond(1000)));
        assertTrue(sticky.isStickyAt(new Date(2000 * 1000L + 999)));
        assertFalse(sticky.isStickyAt(atSecond(2001)));

        assertFalse(postStickyBetween(0, 0).isStickyAt(atSecond(0)));
        assertFalse(postStickyBetween(0, 2000).isStickyAt(atSecond(1000)));
    }

    @Test
    public void blankTextIsNoTextAndButtonNeedsTitleAndAction() {
        ActivityPost post = postStickyBetween(0, 0);
        assertFalse(post.hasText());
        assertTrue(post.hasImage());
        assertTrue(post.hasButton());
        assertTrue(post.getAuthor().isVerified());

        ActivityPost noAction = ActivityPost.builder().content("hi", null, "Open", "").build();
        assertTrue(noAction.hasText());
        assertFalse(noAction.hasImage());
        assertFalse(noAction.hasButton());
    }

    @Test
    public void userUpdateSendsOnlyWhatChangedAndRemovalAsEmptyValue() {
        UserUpdateAccessHelper update = new UserUpdateAccessHelper(UserUpdate.createBuilder()
            .setPublicProperty("level", "3")
            .removePrivateProperty("secret")
            .build());
        assertNull(update.getDisplayName());
        assertNull(update.getAvatarUrl());
        assertEquals(Collections.singletonMap("level", "3"), update.getPublicProperties());
        assertEquals(Collections.singletonMap("secret", ""), update.getPrivateProperties());
        assertNull(update.getInternalPublicProperties());
    }
}
