/*
 * Switches the signed-in user to the one behind an AuthIdentity, asynchronously, and reports the
 * outcome through a CompletionCallback. The identity is validated and the private user fetched. A
 * fresh SESSION and USER repository pool then receives the authentication result, the user, the
 * analytics uptime and the invite channels. Meanwhile the shared session-repo holder points at the
 * pool's session repo. Credentials are then saved locally, the pool is committed, and the holder
 * is pointed back at the resolver. On failure during initialization, both scopes are marked failed
 * and the holder is reset.
 */
package im.getsocial.sdk.usermanagement.usecase;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Action1;
import im.getsocial.airx.functions.Func1;
import im.getsocial.airx.schedulers.Schedulers;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.analytics.repository.AnalyticsRepo;
import im.getsocial.sdk.core.AppId;
import im.getsocial.sdk.core.ScopeState;
import im.getsocial.sdk.core.SuperProperties;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.RepositoryPool;
import im.getsocial.sdk.core.component.RepositoryScope;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.exception.GetSocialExceptionAdapter;
import im.getsocial.sdk.core.func.InvalidSessionHandlerFunc;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.core.repository.CoreAppRepo;
import im.getsocial.sdk.core.repository.CoreSessionRepo;
import im.getsocial.sdk.core.thrifty.sessionholder.CoreSessionRepoHolder;
import im.getsocial.sdk.core.usecase.UseCase;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.functional.Func;
import im.getsocial.sdk.functional.Tuple;
import im.getsocial.sdk.functional.VoidFunc;
import im.getsocial.sdk.functional.VoidFunc1;
import im.getsocial.sdk.invites.entity.InviteChannelsDescriptor;
import im.getsocial.sdk.invites.function.FetchInviteChannelListFunc;
import im.getsocial.sdk.invites.repository.InvitesSessionRepo;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.PrivateUser;
import im.getsocial.sdk.usermanagement.entity.AuthResponse;
import im.getsocial.sdk.usermanagement.entity.UserCredentials;
import im.getsocial.sdk.usermanagement.function.AuthenticateFunc;
import im.getsocial.sdk.usermanagement.function.FetchPrivateUserFunc;
import im.getsocial.sdk.usermanagement.function.SaveSessionDataToSessionRepoFunc;
import im.getsocial.sdk.usermanagement.function.SaveUserCredentialsToLocalStorageFunc;
import im.getsocial.sdk.usermanagement.function.ValidateIdentityFunc;
import im.getsocial.sdk.usermanagement.repository.UserManagementUserRepo;

import java.util.EnumSet;

/**
 * Holds only the resolver, so each execute call builds its own repository pool and shares no
 * per-call state with other calls.
 */
public final class SwitchUserUseCase implements UseCase {
    private static final Log _log = GsLog.create(SwitchUserUseCase.class);
    private final ComponentResolver _componentResolver;

    private SwitchUserUseCase(ComponentResolver componentResolver) {
        _componentResolver = componentResolver;
    }

    /**
     * Rejects a null resolver through Check before the instance is built.
     */
    public static SwitchUserUseCase create(ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create SwitchUserUseCase with null componentResolver");

        return new SwitchUserUseCase(componentResolver);
    }
    /**
     * Returns right after assembling and subscribing the chain; the result arrives only through
     * the callback. Null arguments are rejected through Check before any repository is touched.
     */
    public void execute(AuthIdentity authIdentity, final CompletionCallback callback) {
         _log.debug("SwitchUserUseCase.execute called");

        Check.Argument.is(Check.notNull(authIdentity), "Can not execute SwitchUserUseCase with null authIdentity");
        Check.Argument.is(Check.notNull(callback), "Can not execute SwitchUserUseCase with null callback");

        // The current session repo is read only for its app id, which is copied into the new
        // session at the start of initialization so the switched user keeps the same app.
        final CoreSessionRepo oldCoreSessionRepo = _componentResolver.getRepository(CoreSessionRepo.class);
        final AppId appId = oldCoreSessionRepo.getAppId();
        final CoreAppRepo coreAppRepo = _componentResolver.getRepository(CoreAppRepo.class);
        // Repositories taken from this pool stay separate from the resolver's live ones until the
        // commit near the end, so the old user's data stays in place while the new one is built.
        final RepositoryPool initRepositoryTransaction = new RepositoryPool(EnumSet.of(RepositoryScope.SESSION, RepositoryScope.USER));
        final im.getsocial.sdk.core.thrifty.sessionholder.CoreSessionRepoHolder holder = _componentResolver.getComponent(SharedComponentIdentifiers.CORE_SESSION_REPO_HOLDER);

        Observable.just(authIdentity)
                .map(ValidateIdentityFunc.create())
                .flatMap(FetchPrivateUserFunc.create(_componentResolver))
                .map(new Func1<PrivateUser, UserCredentials>() {
                    @Override
                    public UserCredentials call(PrivateUser privateUser) {
                        // From here until the final step, code that reads the session through the
                        // shared holder gets the pool's new session repo instead of the old
                        // user's.
                        holder.setProvider(new CoreSessionRepoHolder.RepoProvider() {
                            @Override
                            public CoreSessionRepo get() {
                                return initRepositoryTransaction.getRepository(CoreSessionRepo.class);
                            }
                        });
                        // Both scopes are marked as initializing only after the private user was
                        // fetched; the failure handler rolls back only when both scopes report
                        // INITIALIZING.
                        coreAppRepo.startInitialization(RepositoryScope.SESSION);
                        coreAppRepo.startInitialization(RepositoryScope.USER);
                        initRepositoryTransaction.getRepository(CoreSessionRepo.class).setAppId(appId);
                        // The id and password of the fetched private user become the credentials
                        // used for authentication.
                        return new UserCredentials(privateUser.getId(), privateUser.getPassword());
                    }
                })
                .flatMap(AuthenticateFunc.create(_componentResolver, initRepositoryTransaction.getRepository(CoreSessionRepo.class)))
                .map(SaveSessionDataToSessionRepoFunc.create(initRepositoryTransaction.getRepository(CoreSessionRepo.class)))
                .map(new VoidFunc1<AuthResponse>() {
                    @Override
                    public void callVoid(AuthResponse authResponse) {
                        // The authenticated user is stored in the pool, where the tuple step below
                        // reads it back for saving credentials.
                        initRepositoryTransaction.getRepository(UserManagementUserRepo.class).setPrivateUser(authResponse.getPrivateUser());
                        final SuperProperties superProperties = _componentResolver.getComponent(SharedComponentIdentifiers.SUPER_PROPERTIES);
                        // The system uptime is copied from the shared super properties into the
                        // new analytics repo.
                        initRepositoryTransaction.getRepository(AnalyticsRepo.class).setSystemUpTime(superProperties.getSystemUpTime());
                    }
                })
                .flatMap(FetchInviteChannelListFunc.create(_componentResolver))
                .map(new VoidFunc1<InviteChannelsDescriptor>() {
                    @Override
                    public void callVoid(InviteChannelsDescriptor inviteChannelsDescriptor) {
                        initRepositoryTransaction.getRepository(InvitesSessionRepo.class).setInviteChannelsDescriptor(inviteChannelsDescriptor);

                    }
                })
                .map(new Func<Tuple<AppId, PrivateUser>>() {
                    @Override
                    public Tuple<AppId, PrivateUser> call() {
                        final UserManagementUserRepo userRepo = initRepositoryTransaction.getRepository(UserManagementUserRepo.class);
                        final CoreSessionRepo coreSessionRepo = initRepositoryTransaction.getRepository(CoreSessionRepo.class);
                        return Tuple.tupleFrom(coreSessionRepo.getAppId(), userRepo.getPrivateUser());
                    }
                })
                .map(SaveUserCredentialsToLocalStorageFunc.create(_componentResolver))
                .map(new VoidFunc() {
                    @Override
                    public void callVoid() {
                        // The order matters: the pool is committed first, then both scopes are
                        // completed, and only then is the holder pointed back at the resolver,
                        // whose session repo is by then the new one.
                        _componentResolver.commitRepositoryTransaction(initRepositoryTransaction);
                        coreAppRepo.completeInitialization(RepositoryScope.SESSION);
                        coreAppRepo.completeInitialization(RepositoryScope.USER);

                        holder.setProvider(new CoreSessionRepoHolder.RepoProvider() {
                            @Override
                            public CoreSessionRepo get() {
                                return _componentResolver.getRepository(CoreSessionRepo.class);
                            }
                        });
                    }
                })
                .retryWhen(InvalidSessionHandlerFunc.create(_componentResolver))
                .observeOn(_componentResolver.getComponent(SharedComponentIdentifiers.FOREGROUND_SCHEDULER))
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                               @Override
                               public void call(Void emptyResponse) {
                                   _log.debug("SwitchUserUseCase callback success");
                                   callback.onSuccess();
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   _log.debug("SwitchUserUseCase callback failure");
                                   _log.debug(throwable);
                                   // Rollback happens only when both scopes are still
                                   // INITIALIZING, which is the state after initialization has
                                   // started and before it has completed.
                                   if (isRepoInitializationStarted(coreAppRepo, RepositoryScope.SESSION, RepositoryScope.USER)) {
                                       coreAppRepo.initializationFailed(RepositoryScope.SESSION);
                                       coreAppRepo.initializationFailed(RepositoryScope.USER);
                                       holder.reset();
                                   }
                                   // Any throwable reaches the caller converted by
                                   // GetSocialExceptionAdapter.
                                   callback.onFailure(GetSocialExceptionAdapter.upgradeToGetSocialException(throwable));
                               }
                           }
                );
    }
    /**
     * Returns true only when every given scope is INITIALIZING, and also when no scopes are given;
     * the first scope in another state returns false.
     */
    private boolean isRepoInitializationStarted(CoreAppRepo coreAppRepo, RepositoryScope... forScopes) {
        for (RepositoryScope scope : forScopes) {
            if (coreAppRepo.getScopeState(scope) != ScopeState.INITIALIZING) {
                return false;
            }
        }
        return true;
    }
}
