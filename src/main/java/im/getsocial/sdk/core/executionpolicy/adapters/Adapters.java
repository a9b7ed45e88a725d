/*
 * Wraps each kind of app callback in an ExecutionPolicy.FailureCallback that forwards only
 * onFailure, so a GetSocialException the policy reports lands on the callback the app passed in.
 * The five adapt overloads do the same thing for five callback types. Java picks the overload by
 * the argument's static type, so calling adapt with a bare null literal is ambiguous and will not
 * compile without a cast.
 */
package im.getsocial.sdk.core.executionpolicy.adapters;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.core.executionpolicy.ExecutionPolicy;
import im.getsocial.sdk.core.util.Interfaces;
import im.getsocial.sdk.invites.FetchReferralDataCallback;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.usermanagement.AddAuthIdentityCallback;

import javax.annotation.Nullable;

/**
 * Turns the app's callbacks into the policy's failure callback, so an error the policy catches
 * reaches the callback of the call that failed. A null callback gives one that does nothing.
 */
public final class Adapters {

  /**
   * One shared instance from Interfaces.emptyOf: a proxy whose onFailure returns without doing
   * anything. It is handed out for every null callback.
   */
  private static final ExecutionPolicy.FailureCallback NO_CALLBACK = Interfaces.emptyOf(ExecutionPolicy.FailureCallback.class);

  private Adapters() {
    // empty
  }

  public static ExecutionPolicy.FailureCallback adapt(@Nullable final Callback<?> callback) {
    if (callback == null) {
      return NO_CALLBACK;
    }
    // A new wrapper is made on each call and holds the app's callback; it has no path for a
    // success result.
    return new ExecutionPolicy.FailureCallback() {
      @Override
      public void onFailure(GetSocialException exception) {
        callback.onFailure(exception);
      }
    };
  }

  public static ExecutionPolicy.FailureCallback adapt(@Nullable final CompletionCallback callback) {
    if (callback == null) {
      return NO_CALLBACK;
    }
    return new ExecutionPolicy.FailureCallback() {
      @Override
      public void onFailure(GetSocialException exception) {
        callback.onFailure(exception);
      }
    };
  }

  public static ExecutionPolicy.FailureCallback adapt(@Nullable final FetchReferralDataCallback callback) {
    if (callback == null) {
      return NO_CALLBACK;
    }
    return new ExecutionPolicy.FailureCallback() {
      @Override
      public void onFailure(GetSocialException exception) {
        callback.onFailure(exception);
      }
    };
  }

  public static ExecutionPolicy.FailureCallback adapt(@Nullable final InviteCallback callback) {
    if (callback == null) {
      return NO_CALLBACK;
    }
    return new ExecutionPolicy.FailureCallback() {
      @Override
      public void onFailure(GetSocialException exception) {
        callback.onFailure(exception);
      }
    };
  }

  public static ExecutionPolicy.FailureCallback adapt(@Nullable final AddAuthIdentityCallback callback) {
    if (callback == null) {
      return NO_CALLBACK;
    }
    return new ExecutionPolicy.FailureCallback() {
      @Override
      public void onFailure(GetSocialException exception) {
        callback.onFailure(exception);
      }
    };
  }
}
