package im.getsocial.sdk;

/**
 * Sees every error the SDK catches, besides the callback of the call that failed.
 */
public interface GlobalErrorListener {

  /**
   * Set and removed through GetSocial.setGlobalErrorListener and removeGlobalErrorListener.
   */
  void onError(GetSocialException exception);
}
