package im.getsocial.sdk.core.exception;

import im.getsocial.sdk.GetSocialException;

/**
 * A UI action was denied by the app's listener.
 */
public class GetSocialActionDeniedException extends GetSocialException {

  /**
   * Code of a denied action; no other error uses it.
   */
  private static final int ACTION_DENIED = 301;

  /**
   * Always carries code 301 and the fixed message, with no cause attached.
   */
  public GetSocialActionDeniedException() {
    super(ACTION_DENIED, "Action was denied by the application.");
  }
}
