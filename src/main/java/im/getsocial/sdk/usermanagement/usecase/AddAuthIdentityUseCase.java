/*
 * Runs the add-identity request as one reactive chain. The identity is validated and sent through
 * the communication layer, and the returned user is written to the user repo. Errors are upgraded
 * to GetSocialException. Code 101 starts a second chain, reportConflict, which fetches the owning
 * user and passes it to onConflict; any other error goes to onFailure. Work starts on the io
 * scheduler and callbacks arrive on the foreground scheduler.
 */
package im.getsocial.sdk.usermanagement.usecase;

import im.getsocial.airx.Observable;
import im.getsocial.airx.Scheduler;
import im.getsocial.airx.functions.Action1;
import im.getsocial.airx.functions.Func1;
import im.getsocial.airx.schedulers.Schedulers;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.exception.GetSocialExceptionAdapter;
import im.getsocial.sdk.core.func.InvalidSessionHandlerFunc;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.core.usecase.UseCase;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.usermanagement.AddAuthIdentityCallback;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.PrivateUser;
import im.getsocial.sdk.usermanagement.function.FetchPrivateUserFunc;
import im.getsocial.sdk.usermanagement.function.ValidateIdentityFunc;
import im.getsocial.sdk.usermanagement.repository.UserManagementUserRepo;

/**
 * Adds an auth identity to the current user and stores the updated user. When the identity
 * already belongs to another user (code 101), that user is fetched and reported as a conflict.
 */
public final class AddAuthIdentityUseCase implements UseCase {
    private static final Log _log = GsLog.create(AddAuthIdentityUseCase.class);

    /**
     * Error code of an identity owned by another user.
     */
    private static final int IDENTITY_ALREADY_EXISTS = 101;

    private final Scheduler _scheduler;
    private final ComponentResolver _componentResolver;

    AddAuthIdentityUseCase(final ComponentResolver componentResolver) {
        // The foreground scheduler is resolved once and reused by every execute and conflict
        // lookup.
        _scheduler = componentResolver.getComponent(SharedComponentIdentifiers.FOREGROUND_SCHEDULER);

        _componentResolver = componentResolver;
    }

    public static AddAuthIdentityUseCase create(final ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create AddAuthIdentityUseCase with null component resolver");

        return new AddAuthIdentityUseCase(componentResolver);
    }

    /**
     * The identity is checked by ValidateIdentityFunc, so a bad identity reaches the callback as a
     * failure.
     */
    public void execute(final AuthIdentity authIdentity, final AddAuthIdentityCallback callback) {
        // Only the callback is checked up front, because every outcome, including a bad identity,
        // is delivered to it.
        Check.Argument.is(Check.notNull(callback), "Can not execute AddAuthIdentityUseCase with null callback");
        _log.debug("AddAuthIdentityUseCase execution started");

        // Resolved on each execute, unlike the scheduler taken in the constructor.
        final CommunicationLayer communicationLayer = _componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);

        // Observable.just emits the one identity, so each step runs once per attempt. retryWhen
        // sits after the repo update, so any rerun that InvalidSessionHandlerFunc allows repeats
        // validation, the request and the repo update. observeOn delivers the callbacks on the
        // foreground scheduler, while subscribeOn starts the work on the io scheduler.
        Observable.just(authIdentity)
                .map(ValidateIdentityFunc.create())
                .flatMap(new Func1<AuthIdentity, Observable<PrivateUser>>() {
                    @Override
                    public Observable<PrivateUser> call(AuthIdentity identity) {
                        return communicationLayer.addIdentity(identity);
                    }
                })
                .map(new Func1<PrivateUser, PrivateUser>() {
                    @Override
                    public PrivateUser call(PrivateUser privateUser) {
                        // The repo is looked up when the answer comes, so it is the one of the
                        // current user scope at that time.
                        _componentResolver.getRepository(UserManagementUserRepo.class).setPrivateUser(privateUser);
                        return privateUser;
                    }
                })
                .retryWhen(InvalidSessionHandlerFunc.create(_componentResolver))
                .observeOn(_scheduler)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<PrivateUser>() {
                    @Override
                    public void call(PrivateUser privateUser) {
                        _log.debug("AddAuthIdentityUseCase callback success");
                        // The stored user is not passed on; the app learns only that the add
                        // succeeded.
                        callback.onComplete();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        _log.debug("AddAuthIdentityUseCase callback failure");
                        _log.debug(throwable);

                        // Upgrading first gives every throwable, including a validation error, an
                        // error code that can be compared with 101.
                        final GetSocialException exception = GetSocialExceptionAdapter.upgradeToGetSocialException(throwable);
                        if (exception.getErrorCode() == IDENTITY_ALREADY_EXISTS) {
                            reportConflict(authIdentity, callback);
                        } else {
                            callback.onFailure(exception);
                        }
                    }
                });
    }

    /**
     * Reached only from the error handler of execute, for code 101.
     */
    private void reportConflict(final AuthIdentity authIdentity, final AddAuthIdentityCallback callback) {
        _log.debug("AddAuthIdentityUseCase identity belongs to another user, fetching it");

        // FetchPrivateUserFunc is created for each conflict and resolves the communication layer
        // at that moment. This chain has its own session retry and never writes to the user repo,
        // so the current user stays as it was.
        Observable.just(authIdentity)
                .flatMap(FetchPrivateUserFunc.create(_componentResolver))
                .retryWhen(InvalidSessionHandlerFunc.create(_componentResolver))
                .observeOn(_scheduler)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<PrivateUser>() {
                    @Override
                    public void call(PrivateUser conflictUser) {
                        _log.debug("AddAuthIdentityUseCase callback conflict");
                        callback.onConflict(conflictUser);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        _log.debug("AddAuthIdentityUseCase callback failure");
                        _log.debug(throwable);
                        // A failed lookup reports its own error, not the original 101.
                        callback.onFailure(GetSocialExceptionAdapter.upgradeToGetSocialException(throwable));
                    }
                });
    }
}
