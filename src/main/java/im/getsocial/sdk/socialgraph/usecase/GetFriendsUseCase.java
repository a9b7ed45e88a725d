/*
 * Fetches one page of friends as PublicUser objects and returns it through a Callback. execute
 * seeds a stream with a null Void so GetFriendsFunc runs once for the given offset and limit.
 * Errors are routed through InvalidSessionHandlerFunc via retryWhen. The request is subscribed on
 * the io scheduler and results are delivered on the foreground scheduler. Failures are converted
 * to GetSocialException for the callback.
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
import im.getsocial.sdk.socialgraph.function.GetFriendsFunc;
import im.getsocial.sdk.usermanagement.PublicUser;

import java.util.List;

public final class GetFriendsUseCase implements UseCase {

    private static final Log _log = GsLog.create(GetFriendsUseCase.class);

    private final Scheduler _scheduler;
    private final ComponentResolver _componentResolver;

    GetFriendsUseCase(ComponentResolver componentResolver) {
        _scheduler = componentResolver.getComponent(SharedComponentIdentifiers.FOREGROUND_SCHEDULER);
        _componentResolver = componentResolver;
    }

    public static GetFriendsUseCase create(ComponentResolver componentResolver) {
        // Only create checks the resolver; calling the package-private constructor skips that
        // check.
        Check.Argument.is(Check.notNull(componentResolver), "Can not create GetFriendsUseCase with null component resolver");
        return new GetFriendsUseCase(componentResolver);
    }

    /**
     * offset and limit are not validated here, and GetFriendsFunc.create receives them as limit
     * first, then offset.
     */
    public void execute(final int offset, final int limit, final Callback<List<PublicUser>> callback) {
        Check.Argument.is(Check.notNull(callback), "Can not execute GetFriendsUseCase with null callback");
        _log.debug("GetFriendsUseCase execution started");
        Observable.<Void>just(null)
                  .flatMap(GetFriendsFunc.create(_componentResolver, limit, offset))
                  .retryWhen(InvalidSessionHandlerFunc.create(_componentResolver))
                  .observeOn(_scheduler)
                  .subscribeOn(Schedulers.io())
                  .subscribe(new Action1<List<PublicUser>>() {
                      @Override
                      public void call(final List<PublicUser> response) {
                          _log.debug("GetFriendsUseCase callback success");
                          callback.onSuccess(response);
                      }
                  }, new Action1<Throwable>() {
                      @Override
                      public void call(final Throwable throwable) {
                          _log.debug("GetFriendsUseCase callback failure");
                          _log.debug(throwable);
                          // The callback always receives the converted exception, not the raw
                          // Throwable.
                          callback.onFailure(GetSocialExceptionAdapter.upgradeToGetSocialException(throwable));
                      }
                  });
    }
}
