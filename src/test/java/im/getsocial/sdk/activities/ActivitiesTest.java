package im.getsocial.sdk.activities;

import android.graphics.Bitmap;
import android.graphics.Color;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialTestHost;
import im.getsocial.sdk.GetSocialTestHost.Result;
import im.getsocial.sdk.usermanagement.PublicUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The activity feed jobs through the facade against the stand-in: sticky posts, paging, one
 * activity, posting with and without an image, comments and likes.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    private GetSocialTestHost _host;

    @Before
    public void setUp() throws Exception {
        _host = new GetSocialTestHost().init();
    }

    @After
    public void tearDown() {
        _host.stop();
    }

    @Test
    public void announcementsAreTheFeedsStickyPostsAndABlankFeedIsRejected() {
        Result<List<ActivityPost>> announcements = new Result<>();
        GetSocial.getAnnouncements("g-global", announcements);
        // Calling get() more than once is fine: the Result stays done and hands back the same
        // list.
        ActivityPost welcome = announcements.get().get(0);
        assertEquals(1, announcements.get().size());
        assertEquals("Welcome!", welcome.getText());
        assertTrue(welcome.isStickyAt(new Date()));
        assertTrue(welcome.getAuthor().isVerified());

        Result<List<ActivityPost>> blank = new Result<>();
        GetSocial.getAnnouncements(" ", blank);
        // A blank feed id is answered through onFailure, so failure() returns the exception
        // instead of failing the test.
        assertEquals(204, blank.failure().getErrorCode());
    }

    @Test
    public void feedIsPagedNewestFirstAndOneQueryMovesFromOlderToNewer() {
        ActivityPost first = post("dogs", "first");
        ActivityPost second = post("dogs", "second");
        ActivityPost third = post("dogs", "third");

        // With three posts and a limit of 2, the first page is third then second, newest first;
        // first is reachable only through the OLDER page.
        ActivitiesQuery query = ActivitiesQuery.postsForFeed("dogs").withLimit(2);
        assertEquals(Arrays.asList(third.getId(), second.getId()), ids(activities(query)));
        // Paging from second, OLDER yields only first and NEWER only third: one post lies on each
        // side, so the limit of 2 never cuts the answer.
        assertEquals(Collections.singletonList(first.getId()), ids(activities(query.withFilter(ActivitiesQuery.Filter.OLDER, second.getId()))));
        assertEquals(Collections.singletonList(third.getId()), ids(activities(query.withFilter(ActivitiesQuery.Filter.NEWER, second.getId()))));

        Result<List<ActivityPost>> unknown = new Result<>();
        // An id the feed doesn't know is answered with a failure, not with an empty page.
        GetSocial.getActivities(query.withFilter(ActivitiesQuery.Filter.OLDER, "no-such-post"), unknown);
        assertEquals(204, unknown.failure().getErrorCode());
    }

    @Test
    public void oneActivityIsFoundByIdAndAnUnknownIdFails() {
        ActivityPost posted = post("dogs", "Sit!");
        Result<ActivityPost> found = new Result<>();
        GetSocial.getActivity(posted.getId(), found);
        assertEquals("Sit!", found.get().getText());
        assertEquals("dogs", found.get().getFeedId());

        Result<ActivityPost> unknown = new Result<>();
        GetSocial.getActivity("no-such-post", unknown);
        assertEquals(204, unknown.failure().getErrorCode());
    }

    @Test
    public void postWithoutImageHasNoneAndOneWithImageIsServedFromItsUploadedUrl() throws IOException {
        ActivityPost textOnly = post("dogs", "Woof");
        assertEquals("Woof", textOnly.getText());
        // The author is the user the SDK signed in during init.
        assertEquals(GetSocial.getUserId(), textOnly.getAuthor().getId());
        assertFalse(textOnly.hasImage());

        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        Result<ActivityPost> withImage = new Result<>();
        GetSocial.postActivityToFeed("dogs", ActivityPostContent.createBuilderWithText("Look").withImage(image).build(), withImage);
        assertTrue(withImage.get().hasImage());
        // The downloaded bytes must equal the PNG the host encodes from the same bitmap, so the
        // upload is compared byte for byte.
        assertArrayEquals(GetSocialTestHost.png(image), GetSocialTestHost.download(withImage.get().getImageUrl()));

        Result<ActivityPost> empty = new Result<>();
        // Text made of a single space counts as no content, and the post is rejected.
        GetSocial.postActivityToFeed("dogs", ActivityPostContent.createBuilderWithText(" ").build(), empty);
        assertEquals(204, empty.failure().getErrorCode());
    }

    @Test
    public void commentIsListedUnderItsPostAndCounted() {
        ActivityPost posted = post("dogs", "Who is a good dog?");
        Result<ActivityPost> comment = new Result<>();
        // A comment is posted to the post's id, not to a feed.
        GetSocial.postCommentToActivity(posted.getId(), ActivityPostContent.createBuilderWithText("Me!").build(), comment);
        assertEquals("Me!", comment.get().getText());

        // Comments are listed with the commentsToPost query, not the feed query; the only one
        // listed is this comment.
        assertEquals(Collections.singletonList(comment.get().getId()), ids(activities(ActivitiesQuery.commentsToPost(posted.getId()))));
        Result<ActivityPost> reread = new Result<>();
        GetSocial.getActivity(posted.getId(), reread);
        // Reading the post again shows the comment counted on the parent.
        assertEquals(1, reread.get().getCommentsCount());
    }

    @Test
    public void likeAndUnlikeSetTheLikeAndTheLikers() {
        ActivityPost posted = post("dogs", "Bone");
        Result<ActivityPost> liked = new Result<>();
        // true likes and false unlikes; each answer is the post as it stands after the change.
        GetSocial.likeActivity(posted.getId(), true, liked);
        assertEquals(1, liked.get().getLikesCount());
        assertTrue(liked.get().isLikedByMe());
        // The likers list holds the SDK's own user exactly once.
        assertEquals(Collections.singletonList(GetSocial.getUserId()), likerIds(posted));

        Result<ActivityPost> unliked = new Result<>();
        GetSocial.likeActivity(posted.getId(), false, unliked);
        assertEquals(0, unliked.get().getLikesCount());
        assertFalse(unliked.get().isLikedByMe());
        // After unliking, the likers list comes back empty rather than failing.
        assertEquals(Collections.emptyList(), likerIds(posted));
    }

    /**
     * Posts text alone and waits for the answer; a failure fails the calling test.
     */
    private static ActivityPost post(String feed, String text) {
        Result<ActivityPost> result = new Result<>();
        GetSocial.postActivityToFeed(feed, ActivityPostContent.createBuilderWithText(text).build(), result);
        return result.get();
    }

    private static List<ActivityPost> activities(ActivitiesQuery query) {
        Result<List<ActivityPost>> result = new Result<>();
        GetSocial.getActivities(query, result);
        return result.get();
    }

    /**
     * Keeps the SDK's order, so the assertions check order as well as ids.
     */
    private static List<String> ids(List<ActivityPost> posts) {
        List<String> ids = new ArrayList<>();
        for (ActivityPost post : posts) {
            ids.add(post.getId());
        }
        return ids;
    }

    private static List<String> likerIds(ActivityPost post) {
        Result<List<PublicUser>> likers = new Result<>();
        // Reads the likers with 0 and 10, which is enough here because a post gets at most one
        // liker in these tests.
        GetSocial.getActivityLikers(post.getId(), 0, 10, likers);
        List<String> ids = new ArrayList<>();
        for (PublicUser liker : likers.get()) {
            ids.add(liker.getId());
        }
        return ids;
    }
}
