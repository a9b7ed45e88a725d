/*
 * Fetches a friends count and reports it through a Callback. execute seeds a stream with a null
 * Void, which makes GetFriendsCountFunc run once. Errors pass through InvalidSessionHandlerFunc
 * via retryWhen. The work is subscribed on the io scheduler and delivered on the foreground
 * scheduler. Failures are converted to GetSocialException before they reach the callback.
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
import im.getsocial.sdk.socialgraph.function.GetFriendsCountFunc;

public final class GetFriendsCountUseCase implements UseCase {

    private static final Log _log = GsLog.create(GetFriendsCountUseCase.class);

    private final Scheduler _scheduler;
    private final ComponentResolver _componentResolver;

    GetFriendsCountUseCase(ComponentResolver componentResolver) {
        // The foreground scheduler is resolved once here and reused on every execute.
        _scheduler = componentResolver.getComponent(SharedComponentIdentifiers.FOREGROUND_SCHEDULER);
        _componentResolver = componentResolver;
    }

    public static GetFriendsCountUseCase create(ComponentResolver componentResolver) {
        // Only create checks for a null resolver. The package-private constructor would instead
        // fail on getComponent.
        Check.Argument.is(Check.notNull(componentResolver), "Can not create GetFriendsCountUseCase with null component resolver");
        return new GetFriendsCountUseCase(componentResolver);
    }

    public void execute(final Callback<Integer> callback) {
        Check.Argument.is(Check.notNull(callback), "Can not execute GetFriendsCountUseCase with null callback");
        _log.debug("GetFriendsCountUseCase execution started");
        Observable.<Void>just(null)
                  .flatMap(GetFriendsCountFunc.create(_componentResolver))
                  .retryWhen(InvalidSessionHandlerFunc.create(_componentResolver))
                  .observeOn(_scheduler)
                  .subscribeOn(Schedulers.io())
                  .subscribe(new Action1<Integer>() {
                      @Override
                      public void call(final Integer response) {
                          _log.debug("GetFriendsCountUseCase callback success");
                          callback.onSuccess(response);
                      }
                  }, new Action1<Throwable>() {
                      @Override
                      public void call(final Throwable throwable) {
                          _log.debug("GetFriendsCountUseCase callback failure");
                          _log.debug(throwable);
                          // The callback receives the converted exception, never the raw
                          // Throwable.
                          callback.onFailure(GetSocialExceptionAdapter.upgradeToGetSocialException(throwable));
                      }
                  });
    }
}
