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
import im.getsocial.sdk.socialgraph.function.AddFriendFunc;
import im.getsocial.sdk.socialgraph.function.ValidateUserIdFunc;

/**
 * Adds a friend by user id and reports the result through a callback on the foreground
 * scheduler.
 */
public final class AddFriendUseCase implements UseCase {
    private static final Log _log = GsLog.create(AddFriendUseCase.class);

    private final Scheduler _scheduler;
    private final ComponentResolver _componentResolver;

    /**
     * No null check here: create checks the resolver first, and a null resolver passed straight in
     * throws NullPointerException at getComponent.
     */
    AddFriendUseCase(final ComponentResolver componentResolver) {
        // The foreground scheduler is resolved once, at creation, while the communication layer is
        // resolved again on each execute through AddFriendFunc.create.
        _scheduler = componentResolver.getComponent(SharedComponentIdentifiers.FOREGROUND_SCHEDULER);

        _componentResolver = componentResolver;
    }

    public static AddFriendUseCase create(final ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create AddFriendUseCase with null component resolver");

        return new AddFriendUseCase(componentResolver);
    }

    /**
     * The callback must not be null, but userId is not checked here; it goes to
     * ValidateUserIdFunc, so a bad id reaches the callback as a failure instead of throwing.
     */
    public void execute(final String userId, final Callback<Integer> callback) {
        // Unlike userId, a null callback throws straight to the caller, since there would be
        // nowhere to report the failure.
        Check.Argument.is(Check.notNull(callback), "Can not execute AddFriendUseCase with null callback");
        _log.debug("AddFriendUseCase execution started");

        // Work is subscribed on the io scheduler and results are observed on the foreground
        // scheduler, so the callback never runs on the io thread. retryWhen sits after flatMap so
        // a session error in the add call can trigger the invalid-session handling and
        // resubscribe.
        Observable.just(userId)
                .map(ValidateUserIdFunc.create())
                .flatMap(AddFriendFunc.create(_componentResolver))
                .retryWhen(InvalidSessionHandlerFunc.create(_componentResolver))
                .observeOn(_scheduler)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer response) {
                        _log.debug("AddFriendUseCase callback success");
                        // The value is the friends count after the add, as AddFriendFunc emits it.
                        callback.onSuccess(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        _log.debug("AddFriendUseCase callback failure");
                        // The throwable is logged before the upgrade, so its original type still
                        // shows in the log.
                        _log.debug(throwable);

                        // Any throwable is upgraded before delivery, so callers only ever see a
                        // GetSocialException.
                        callback.onFailure(GetSocialExceptionAdapter.upgradeToGetSocialException(throwable));
                    }
                });
    }
}
