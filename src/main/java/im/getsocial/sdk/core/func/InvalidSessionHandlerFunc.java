/*
 * Maps a stream of errors to a stream of re-authentication results, fitting a retry handler for
 * another observable. Each error is upgraded to a GetSocialException. Only code 202, a session
 * that is no longer valid, leads to logging in again with stored credentials, and the emitted
 * result signals that login succeeded. Any other code is re-emitted as an error, which ends the
 * stream.
 */
package im.getsocial.sdk.core.func;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.exception.GetSocialExceptionAdapter;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.core.repository.CoreSessionRepo;
import im.getsocial.sdk.usermanagement.function.AuthenticateFunc;
import im.getsocial.sdk.usermanagement.function.LoadUserCredentialsFromLocalStorageFunc;
import im.getsocial.sdk.usermanagement.function.SaveSessionDataToSessionRepoFunc;

public class InvalidSessionHandlerFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {

  private final Log _log = GsLog.create(InvalidSessionHandlerFunc.class);

  private final ComponentResolver _componentResolver;
  private final CoreSessionRepo _coreSessionRepo;

  public InvalidSessionHandlerFunc(ComponentResolver componentResolver, CoreSessionRepo coreSessionRepo) {
    _componentResolver = componentResolver;
    _coreSessionRepo = coreSessionRepo;
  }

  public static InvalidSessionHandlerFunc create(ComponentResolver componentResolver) {
    // Factory that takes the session repository from the same resolver used later for the
    // authentication functions.
    return new InvalidSessionHandlerFunc(componentResolver, componentResolver.getRepository(CoreSessionRepo.class));
  }

  @Override
  public Observable<?> call(Observable<? extends Throwable> observable) {
    return observable.flatMap(new Func1<Throwable, Observable<?>>() {
      @Override
      public Observable<?> call(Throwable throwable) {
        // Upgrading first lets plain exceptions be checked by code too. For example, an
        // IllegalStateException becomes code 205, so it is not treated as an expired session.
        GetSocialException exception = GetSocialExceptionAdapter.upgradeToGetSocialException(throwable);
        // 202: session is no longer valid
        if (exception.getErrorCode() == 202) {
          _log.debug("session expired, re-authenticate");
          // The steps run in order: the stored app id loads the saved user credentials, those
          // credentials authenticate, and the new session data is written back to the repo so
          // later calls use it.
          return Observable.just(_coreSessionRepo.getAppId())
            .map(LoadUserCredentialsFromLocalStorageFunc.create(_componentResolver))
            .flatMap(AuthenticateFunc.create(_componentResolver, _coreSessionRepo))
            .map(SaveSessionDataToSessionRepoFunc.create(_coreSessionRepo));
        } else {
          return Observable.error(exception);
        }
      }
    });
  }
}
