/*
 * Turns any Throwable into a GetSocialException. One that already is a GetSocialException passes
 * through unchanged; any other is wrapped, keeping its message and itself as cause, with an error
 * code picked from its type.
 */
package im.getsocial.sdk.core.exception;

import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.core.communication.exception.GetSocialApiException;

public final class GetSocialExceptionAdapter {

  private GetSocialExceptionAdapter() {
    // empty
  }

  public static GetSocialException upgradeToGetSocialException(Throwable throwable) {
    if (throwable instanceof GetSocialException) {
      return (GetSocialException) throwable;
    } else {
      int errorCode = extractErrorCode(throwable);
      String message = throwable.getMessage();
      return new GetSocialException(errorCode, message, throwable);
    }
  }

  /**
   * Picks the code by the first type check that matches: NullPointerException gives 206,
   * IllegalArgumentException 204, IllegalStateException 205, and a GetSocialApiException keeps its
   * own code. Anything else gets 0.
   */
  private static int extractErrorCode(Throwable throwable) {
    if (throwable instanceof NullPointerException) {
      return 206;
    } else if (throwable instanceof IllegalArgumentException) {
      return 204;
    } else if (throwable instanceof IllegalStateException) {
      return 205;
    } else if (throwable instanceof GetSocialApiException) {
      return ((GetSocialApiException) throwable).getErrorCode();
    } else {
      return 0;
    }
  }
}
