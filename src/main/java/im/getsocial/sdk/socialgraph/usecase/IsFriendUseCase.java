/*
 * Asks whether the given user id belongs to a friend and reports the answer through a Callback.
 * execute passes the id to ValidateUserIdFunc, then to IsFriendFunc, with errors routed through
 * InvalidSessionHandlerFunc via retryWhen. The work is subscribed on the io scheduler and
 * delivered on the foreground scheduler. Failures are converted to GetSocialException before
 * onFailure.
 */
package im.getsocial.sdk.socialgraph.usecase;

import im.getsocial.airx.Observable;
import im.getsocial.airx.Scheduler;
import im.getsocial.airx.functions.Action1;
import im.getsocial.airx.schedulers.Schedulers;
import im.getsocial.sdk.Callback;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.exception.GetSocialExceptionAdapter;
import im.getsocial.sdk.core.func.InvalidSessionHandlerFunc;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.core.usecase.UseCase;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.socialgraph.function.IsFriendFunc;
import im.getsocial.sdk.socialgraph.function.ValidateUserIdFunc;

public final class IsFriendUseCase implements UseCase {

    private static final Log _log = GsLog.create(IsFriendUseCase.class);

    private final Scheduler _scheduler;
    private final ComponentResolver _componentResolver;

    IsFriendUseCase(ComponentResolver componentResolver) {
        _scheduler = componentResolver.getComponent(SharedComponentIdentifiers.FOREGROUND_SCHEDULER);
        _componentResolver = componentResolver;
    }

    public static IsFriendUseCase create(ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create IsFriendUseCase with null component resolver");
        // Only create checks for a null resolver; the package-private constructor does not.
        return new IsFriendUseCase(componentResolver);
    }

    /**
     * Only the callback is null-checked here; userId is left to ValidateUserIdFunc.
     */
    public void execute(final String userId, final Callback<Boolean> callback) {
        Check.Argument.is(Check.notNull(callback), "Can not execute IsFriendUseCase with null callback");
        _log.debug("IsFriendUseCase execution started");
        Observable.just(userId)
                  .map(ValidateUserIdFunc.create())
                  .flatMap(IsFriendFunc.create(_componentResolver))
                  .retryWhen(InvalidSessionHandlerFunc.create(_componentResolver))
                  .observeOn(_scheduler)
                  .subscribeOn(Schedulers.io())
                  .subscribe(new Action1<Boolean>() {
                      @Override
                      public void call(final Boolean response) {
                          _log.debug("IsFriendUseCase callback success");
                          callback.onSuccess(response);
                      }
                  }, new Action1<Throwable>() {
                      @Override
                      public void call(final Throwable throwable) {
                          _log.debug("IsFriendUseCase callback failure");
                          _log.debug(throwable);
                          // The callback receives the converted exception, never the raw
                          // Throwable.
                          callback.onFailure(GetSocialExceptionAdapter.upgradeToGetSocialException(throwable));
                      }
                  });
    }
}
