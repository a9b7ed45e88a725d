/*
 * Notification action that opens a user profile, taking the user id from the first parameter.
 */
package im.getsocial.sdk.pushnotifications;

import java.util.List;

public final class OpenProfileAction extends NotificationAction {

  private String _userId;

  OpenProfileAction() {
  }

  @Override
  NotificationAction withParams(List<String> params) {
    // Empty params leave the user id null; later params are ignored.
    if (!params.isEmpty()) {
      _userId = params.get(0);
    }

    return this;
  }

  public String getUserId() {
    return _userId;
  }

  @Override
  public Type getAction() {
    return Type.OPEN_PROFILE;
  }
}
