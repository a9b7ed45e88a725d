/*
 * Handles guarded errors without rethrowing them: each one is logged at error level and then
 * passed to the caller's failure callback.
 */
package im.getsocial.sdk.core.executionpolicy;

import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;

public class SilentExecutionPolicy extends ExecutionPolicy {

  private final Log _log = GsLog.create(SilentExecutionPolicy.class);

  @Override
  protected void handleError(GetSocialException exception, FailureCallback callback) {
    _log.error(exception);
    callback.onFailure(exception);
  }
}
