package im.getsocial.sdk;

/**
 * Result of an asynchronous call that has no value: exactly one of the methods is called.
 */
public interface CompletionCallback {

  void onSuccess();

  /**
   * The exception's error code tells which kind of failure happened.
   */
  void onFailure(GetSocialException exception);
}
