package im.getsocial.sdk;

import javax.annotation.Nullable;

/**
 * An SDK error with a numeric code: 0 unknown, 1 image upload failed, 101 already exists, 202
 * invalid session, 204 bad argument, 205 bad state or unauthorized, 206 null value, 701
 * communication failed, 702 no internet connection, 703 transport closed.
 */
public class GetSocialException extends Exception {

  /**
   * Fixed at construction; the class comment lists the known codes.
   */
  private final int _errorCode;

  public GetSocialException(int errorCode, @Nullable String message) {
    super(message);
    _errorCode = errorCode;
  }

  /**
   * The cause is kept for getCause alongside the code.
   */
  public GetSocialException(int errorCode, @Nullable String message, Throwable cause) {
    super(message, cause);
    _errorCode = errorCode;
  }

  public int getErrorCode() {
    return _errorCode;
  }
}
