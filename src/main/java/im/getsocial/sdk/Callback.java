package im.getsocial.sdk;

/**
 * Result of an asynchronous call: exactly one of the methods is called.
 */
public interface Callback<T> {

  void onSuccess(T result);

  /**
   * The exception's error code tells which kind of failure happened.
   */
  void onFailure(GetSocialException exception);
}
