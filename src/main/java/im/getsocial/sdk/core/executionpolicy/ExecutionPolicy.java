/*
 * Runs SDK work behind a guard so a Throwable never escapes: it is upgraded to a
 * GetSocialException and sent through onError. There it is reported as an "sdk_error" analytics
 * event, passed to the global error listener, and then handed to the subclass's handleError with a
 * failure callback. The listener field is shared state that starts as an empty implementation, so
 * onError can call it before any listener is set.
 */
package im.getsocial.sdk.core.executionpolicy;

import im.getsocial.sdk.GetSocialAccessHelper;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.GlobalErrorListener;
import im.getsocial.sdk.core.exception.GetSocialExceptionAdapter;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.core.util.Interfaces;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;

public abstract class ExecutionPolicy {

  private GlobalErrorListener _globalErrorListener = Interfaces.emptyOf(GlobalErrorListener.class);

  public void setErrorListener(GlobalErrorListener errorListener) {
    Check.Argument.is(Check.notNull(errorListener), "Error listener could not be null value");
    _globalErrorListener = errorListener;
  }

  public void removeGlobalErrorListener() {
    _globalErrorListener = Interfaces.emptyOf(GlobalErrorListener.class);
  }

  /**
   * Returns true when the runnable finishes and false when it throws, because call then returns
   * the fallback of false.
   */
  public boolean run(final Runnable runnable) {
    return call(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        runnable.run();
        return true;
      }
    }, false);
  }

  /**
   * Unlike run(Runnable), an error reaches the given callback through handleError, and nothing is
   * returned.
   */
  public void run(Runnable runnable, FailureCallback callback) {
    try {
      runnable.run();
    } catch (Throwable throwable) {
      onError(GetSocialExceptionAdapter.upgradeToGetSocialException(throwable), callback);
    }
  }

  public <T> T call(Callable<T> callable, @Nullable T fallback) {
    try {
      return callable.call();
    } catch (Throwable throwable) {
      // The failure callback here is an empty implementation, so the caller learns of a failure
      // only from the fallback value.
      onError(GetSocialExceptionAdapter.upgradeToGetSocialException(throwable), Interfaces.<FailureCallback>emptyOf(FailureCallback.class));
      return fallback;
    }
  }

  /**
   * Analytics and the global listener run before handleError, so they still see the error if the
   * subclass callback throws.
   */
  private void onError(GetSocialException exception, FailureCallback callback) {
    trackAnalyticsEvent(exception);
    _globalErrorListener.onError(exception);
    handleError(exception, callback);
  }

  /**
   * Sends the message, the full stack trace text and the error code as strings. For a wrapped
   * exception, the trace text also includes its cause.
   */
  private void trackAnalyticsEvent(GetSocialException exception) {
    StringWriter stackTraceStringWriter = new StringWriter();
    exception.printStackTrace(new PrintWriter(stackTraceStringWriter));
    Map<String, String> eventProperties = new HashMap<>();
    eventProperties.put("error_message", exception.getMessage());
    eventProperties.put("error_source", stackTraceStringWriter.toString());
    eventProperties.put("error_key", String.valueOf(exception.getErrorCode()));
    GetSocialAccessHelper.trackAnalyticsEvent("sdk_error", eventProperties);
  }

  protected abstract void handleError(GetSocialException exception, FailureCallback callback);

  public interface FailureCallback {
    void onFailure(GetSocialException exception);
  }
}
