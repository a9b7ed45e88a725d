/*
 * Initializes the SDK session as one reactive chain that is built first and run later on an io
 * thread. Stored credentials for the app id are loaded and the user is authenticated. Session
 * data, the user, system uptime and invite channels then go into a private SESSION and USER
 * repository pool, which the last step commits. Before the chain is subscribed, the shared
 * CoreSessionRepoHolder is pointed at the pool's session repository and both scopes are marked as
 * initializing, so the order of the setup statements matters. On error, if SESSION is still
 * initializing, both scopes are marked failed. Either outcome reaches the callback on the
 * foreground scheduler.
 */
package im.getsocial.sdk.usermanagement.usecase;

import im.getsocial.airx.Observable;
import im.getsocial.airx.Scheduler;
import im.getsocial.airx.functions.Action1;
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
import im.getsocial.sdk.pushnotifications.repository.PushNotificationsConfigAppRepo;
import im.getsocial.sdk.usermanagement.PrivateUser;
import im.getsocial.sdk.usermanagement.entity.AuthResponse;
import im.getsocial.sdk.usermanagement.function.AuthenticateFunc;
import im.getsocial.sdk.usermanagement.function.LoadUserCredentialsFromLocalStorageFunc;
import im.getsocial.sdk.usermanagement.function.SaveSessionDataToSessionRepoFunc;
import im.getsocial.sdk.usermanagement.function.SaveUserCredentialsToLocalStorageFunc;
import im.getsocial.sdk.usermanagement.repository.UserManagementUserRepo;

import java.util.EnumSet;

/**
 * Starts the SDK session the way SwitchUserUseCase switches it: the new session and user are
 * filled in a transaction and committed only when every step succeeded. The user is the one of the
 * credentials stored for this app id, or a new one the server creates when there are none.
 */
public final class InitSdkUseCase implements UseCase {
    private static final Log _log = GsLog.create(InitSdkUseCase.class);
    /**
     * Supplies the app repositories and shared components, and is where the pool gets committed;
     * it is the only state the use case keeps between calls.
     */
    private final ComponentResolver _componentResolver;

    private InitSdkUseCase(ComponentResolver componentResolver) {
        _componentResolver = componentResolver;
    }

    public static InitSdkUseCase create(ComponentResolver componentResolver) {
        // A null resolver is rejected here, so execute can use it without further checks.
        Check.Argument.is(Check.notNull(componentResolver), "Can not create InitSdkUseCase with null componentResolver");

        return new InitSdkUseCase(componentResolver);
    }

    /**
     * Returns as soon as the chain is subscribed; the outcome arrives later through callback, on
     * the foreground scheduler.
     */
    public void execute(final AppId appId, final CompletionCallback callback) {
        _log.debug("InitSdkUseCase.execute called");

        Check.Argument.is(Check.notNull(appId), "Can not execute InitSdkUseCase with null appId");
        Check.Argument.is(Check.notNull(callback), "Can not execute InitSdkUseCase with null callback");

        // The live app repository, not one from the pool: it holds the scope states that the final
        // step and the error handler read and update.
        final CoreAppRepo coreAppRepo = _componentResolver.getRepository(CoreAppRepo.class);
        // Fresh repositories for the two scopes; writes to them stay invisible to the rest of the
        // SDK until the commit in the final step.
        final RepositoryPool initRepositoryTransaction = new RepositoryPool(EnumSet.of(RepositoryScope.SESSION, RepositoryScope.USER));
        // Shared by authentication, the session-data step, the holder's provider and the tuple
        // step, so each of them sees what earlier steps wrote.
        final CoreSessionRepo coreSessionRepo = initRepositoryTransaction.getRepository(CoreSessionRepo.class);
        final CoreSessionRepoHolder holder = _componentResolver.getComponent(SharedComponentIdentifiers.CORE_SESSION_REPO_HOLDER);

        // Nothing runs before subscribe, so building the steps first means a missing component
        // fails here, before the scopes are marked.
        final Observable<Void> initialization = Observable.just(appId)
                .map(LoadUserCredentialsFromLocalStorageFunc.create(_componentResolver))
                .flatMap(AuthenticateFunc.create(_componentResolver, coreSessionRepo))
                .map(SaveSessionDataToSessionRepoFunc.create(coreSessionRepo))
                .map(new VoidFunc1<AuthResponse>() {
                    @Override
                    public void callVoid(AuthResponse authResponse) {
                        // Kept in the pool's user repository, from which the tuple step reads it
                        // back before the credentials are saved.
                        initRepositoryTransaction.getRepository(UserManagementUserRepo.class).setPrivateUser(authResponse.getPrivateUser());
                        final SuperProperties superProperties = _componentResolver.getComponent(SharedComponentIdentifiers.SUPER_PROPERTIES);
                        // Uptime is taken from the shared SuperProperties and recorded in the
                        // pool's analytics repository.
                        initRepositoryTransaction.getRepository(AnalyticsRepo.class).setSystemUpTime(superProperties.getSystemUpTime());
                        // An app repository, so it is set at once and not in the transaction.
                        _componentResolver.getRepository(PushNotificationsConfigAppRepo.class).setPushNotificationsConfig(authResponse.getPushNotificationsConfig());
                    }
                })
                .flatMap(FetchInviteChannelListFunc.create(_componentResolver))
                .map(new VoidFunc1<InviteChannelsDescriptor>() {
                    @Override
                    public void callVoid(InviteChannelsDescriptor inviteChannelsDescriptor) {
                        // Stored in the pool; a failure in the channel fetch skips this and every
                        // later step, so nothing is committed.
                        initRepositoryTransaction.getRepository(InvitesSessionRepo.class).setInviteChannelsDescriptor(inviteChannelsDescriptor);
                    }
                })
                .map(new Func<Tuple<AppId, PrivateUser>>() {
                    @Override
                    public Tuple<AppId, PrivateUser> call() {
                        final UserManagementUserRepo userRepo = initRepositoryTransaction.getRepository(UserManagementUserRepo.class);
                        // The app id is the value set on the session repository before
                        // subscribing, and the user comes from the earlier step; this pair is what
                        // SaveUserCredentialsToLocalStorageFunc receives.
                        return Tuple.tupleFrom(coreSessionRepo.getAppId(), userRepo.getPrivateUser());
                    }
                })
                .map(SaveUserCredentialsToLocalStorageFunc.create(_componentResolver))
                .map(new VoidFunc() {
                    @Override
                    public void callVoid() {
                        // Commit first, then mark the scopes and point the holder back, as in
                        // SwitchUserUseCase.
                        _componentResolver.commitRepositoryTransaction(initRepositoryTransaction);
                        // The scopes are marked complete only after the commit, so once a scope
                        // reads as complete, its committed repositories are in place.
                        coreAppRepo.completeInitialization(RepositoryScope.SESSION);
                        coreAppRepo.completeInitialization(RepositoryScope.USER);
                        holder.reset();
                    }
                });
        final Scheduler foregroundScheduler = _componentResolver.getComponent(SharedComponentIdentifiers.FOREGROUND_SCHEDULER);

        // Marked before anything runs, so a second init arriving meanwhile waits for this one.
        holder.setProvider(new CoreSessionRepoHolder.RepoProvider() {
            @Override
            public CoreSessionRepo get() {
                // Hands out the pool's session repository, so code that reads the session through
                // the holder during initialization sees values before they are committed.
                return coreSessionRepo;
            }
        });
        coreAppRepo.startInitialization(RepositoryScope.SESSION);
        coreAppRepo.startInitialization(RepositoryScope.USER);
        // Set before subscribing; the tuple step reads it back from this repository.
        coreSessionRepo.setAppId(appId);

        // All steps of the chain run on an io thread; only the success and failure actions below
        // are moved to the foreground scheduler.
        initialization
                .observeOn(foregroundScheduler)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                               @Override
                               public void call(Void emptyResponse) {
                                   _log.debug("InitSdkUseCase callback success");
                                   callback.onSuccess();
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   _log.debug("InitSdkUseCase callback failure");
                                   _log.debug(throwable);
                                   // SESSION is still INITIALIZING unless the last step already
                                   // marked it complete; only then are both scopes failed and the
                                   // holder reset, so an error after completion leaves the
                                   // committed state as it is.
                                   if (coreAppRepo.getScopeState(RepositoryScope.SESSION) == ScopeState.INITIALIZING) {
                                       coreAppRepo.initializationFailed(RepositoryScope.SESSION);
                                       coreAppRepo.initializationFailed(RepositoryScope.USER);
                                       holder.reset();
                                   }
                                   // Any throwable is converted to a GetSocialException before it
                                   // reaches the callback.
                                   callback.onFailure(GetSocialExceptionAdapter.upgradeToGetSocialException(throwable));
                               }
                           }
                );
    }
}
