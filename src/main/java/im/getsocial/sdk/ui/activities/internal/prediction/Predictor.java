package im.getsocial.sdk.ui.activities.internal.prediction;

import im.getsocial.sdk.activities.ActivityPost;

/**
 * Builds the post the server is expected to return, so the UI can show a change before the answer
 * arrives.
 */
public final class Predictor {

  private Predictor() {
    // to prevent instantiation
  }

  /**
   * Returns a new post, never the given one, so a rollback can tell the prediction apart by
   * identity: same id and content, like state flipped and the like count one up or one down.
   */
  public static ActivityPost inverseLiked(ActivityPost post) {
    // The new state is worked out first, and the count follows it: an unliked post with 4 likes
    // becomes liked with 5, and a second flip gives 4 again.
    final boolean likedByMe = !post.isLikedByMe();
    // Each field is copied by hand, so a field that ActivityPost gains but that is not listed here
    // is missing from the prediction.
    return ActivityPost.builder()
        .id(post.getId())
        .commentsCount(post.getCommentsCount())
        .likesCount(post.getLikesCount() + (likedByMe ? 1 : -1))
        .likedByMe(likedByMe)
        .createdAt(post.getCreatedAt())
        .stickyStart(post.getStickyStart())
        .stickyEnd(post.getStickyEnd())
        .author(post.getAuthor())
        .content(post.getText(), post.getImageUrl(), post.getButtonTitle(), post.getButtonAction())
        .feedId(post.getFeedId())
        .build();
  }
}
