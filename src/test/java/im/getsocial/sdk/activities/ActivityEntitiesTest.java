/*
 * Builds posts directly and checks isStickyAt, hasText and hasButton without an SDK or a server.
 */
package im.getsocial.sdk.activities;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The post rules the feed window rests on and no job's test reaches: the sticky window's ends, a
 * blank text and a button without an action.
 */
public class ActivityEntitiesTest {

    private static Date atSecond(long seconds) {
        return new Date(seconds * 1000);
    }

    /**
     * The sticky bounds are given in seconds, the same unit atSecond uses.
     */
    private static ActivityPost postStickyBetween(long start, long end) {
        return ActivityPost.builder().stickyStart(start).stickyEnd(end).build();
    }

    @Test
    public void stickyWindowIncludesBothEndsAndNeedsBothBounds() {
        ActivityPost sticky = postStickyBetween(1000, 2000);
        assertFalse(sticky.isStickyAt(atSecond(999)));
        assertTrue(sticky.isStickyAt(atSecond(1000)));
        // The end bound counts through its whole second: 2000 s plus 999 ms is still sticky, while
        // 2001 s is not.
        assertTrue(sticky.isStickyAt(new Date(2000 * 1000L + 999)));
        assertFalse(sticky.isStickyAt(atSecond(2001)));

        assertFalse(postStickyBetween(0, 0).isStickyAt(atSecond(0)));
        // A zero start counts as no window, even for a time that lies before the end.
        assertFalse(postStickyBetween(0, 2000).isStickyAt(atSecond(1000)));
    }

    @Test
    public void blankTextIsNoTextAndButtonNeedsTitleAndAction() {
        // A space-only text counts as no text, and an empty action leaves no button even though
        // there is a title.
        ActivityPost blank = ActivityPost.builder().content(" ", null, "Open", "").build();
        assertFalse(blank.hasText());
        assertFalse(blank.hasButton());

        ActivityPost full = ActivityPost.builder().content("hi", null, "Open", "open-shop").build();
        assertTrue(full.hasText());
        assertTrue(full.hasButton());
    }
}
