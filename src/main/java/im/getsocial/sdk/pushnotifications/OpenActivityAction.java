/*
 * Notification action that opens an activity, taking the activity id from the first parameter and
 * an optional comment id from the second.
 */
package im.getsocial.sdk.pushnotifications;

import java.util.List;

import javax.annotation.Nullable;

public final class OpenActivityAction extends NotificationAction {

  private String _activityId;

  @Nullable
  private String _commentId;

  OpenActivityAction() {
  }

  @Override
  NotificationAction withParams(List<String> params) {
    // Empty params leave both ids null; params after the second are ignored.
    if (!params.isEmpty()) {
      _activityId = params.get(0);
      if (params.size() > 1) {
        _commentId = params.get(1);
      }
    }

    return this;
  }

  public String getActivityId() {
    return _activityId;
  }

  @Nullable
  public String getCommentId() {
    return _commentId;
  }

  @Override
  public Type getAction() {
    return Type.OPEN_ACTIVITY;
  }
}
