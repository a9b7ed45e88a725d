/*
 * Orders posts so those sticky at a fixed date come first, and posts with the same stickiness are
 * ordered newest first by creation time. For example, an older sticky post sorts before a newer
 * non-sticky one, while two non-sticky posts created at 200 and 100 sort as 200 then 100.
 */
package im.getsocial.sdk.ui.activities.feed;

import im.getsocial.sdk.activities.ActivityPost;

import java.util.Comparator;
import java.util.Date;

class StickyActivitiesComparator implements Comparator<ActivityPost> {
    /**
     * Fixed at construction, so each comparison checks stickiness at the same instant.
     */
    private final Date _date;

    StickyActivitiesComparator(Date atDate) {
        _date = atDate;
    }

    @Override
    public int compare(ActivityPost lhs, ActivityPost rhs) {
        return hasSamePriority(lhs, rhs) ? firstNewerPost(lhs, rhs) : firstStickyPost(lhs, rhs);
    }

    private boolean hasSamePriority(ActivityPost lhs, ActivityPost rhs) {
        return lhs.isStickyAt(_date) == rhs.isStickyAt(_date);
    }

    private int firstNewerPost(ActivityPost lhs, ActivityPost rhs) {
        if (lhs.getCreatedAt() == rhs.getCreatedAt()) {
            return 0;
        }
        // A larger createdAt gives -1, which places the newer post first.
        return lhs.getCreatedAt() > rhs.getCreatedAt() ? -1 : 1;
    }

    private int firstStickyPost(ActivityPost lhs, ActivityPost rhs) {
        // Only called when the two differ in stickiness, so exactly one is sticky: -1 if it is
        // lhs, otherwise 1.
        return lhs.isStickyAt(_date) ? -1 : 1;
    }
}
