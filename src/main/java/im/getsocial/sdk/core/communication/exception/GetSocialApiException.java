/*
 * Wraps an error answer from the backend: the base exception gets one code and message, and the
 * full list of ApiError entries is kept alongside. Each ApiError is an immutable triple of code,
 * optional message and optional context.
 */
package im.getsocial.sdk.core.communication.exception;

import im.getsocial.sdk.GetSocialException;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Errors answered by the backend; the code and message are those of the first error of the list.
 */
public class GetSocialApiException extends GetSocialException {

  /**
   * Stored as given, without a copy, so later changes to the caller's list show through getErrors.
   */
  private final List<ApiError> _errors;

  public GetSocialApiException(int errorCode, @Nullable String message, List<ApiError> errors) {
    super(errorCode, message);
    _errors = errors;
  }

  public List<ApiError> getErrors() {
    return _errors;
  }

  public static class ApiError {
    private final int _errorCode;
    @Nullable
    private final String _message;
    @Nullable
    private final String _context;

    public ApiError(int errorCode, @Nullable String message, @Nullable String context) {
      _errorCode = errorCode;
      _message = message;
      _context = context;
    }

    public int getErrorCode() {
      return _errorCode;
    }

    @Nullable
    public String getMessage() {
      return _message;
    }

    @Nullable
    public String getContext() {
      return _context;
    }
  }
}
