package im.getsocial.sdk.core.thrifty.sessionholder;

import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.repository.CoreSessionRepo;

import javax.annotation.Nullable;

/**
 * Tells the network layer which session repository to take the session id from. By default that is
 * the resolver's one; while a new session is being set up it is the one of the uncommitted
 * transaction.
 */
public class CoreSessionRepoHolder {

    public interface RepoProvider {
        CoreSessionRepo get();
    }

    private final RepoProvider _defaultProvider;
    // Read on the network threads.
    private volatile RepoProvider _provider;

    public CoreSessionRepoHolder(final ComponentResolver componentResolver) {
        _defaultProvider = new RepoProvider() {
            @Override
            public CoreSessionRepo get() {
                // Looks the repository up on every call, so a repository later replaced in the
                // resolver is picked up.
                return componentResolver.getRepository(CoreSessionRepo.class);
            }
        };
        _provider = _defaultProvider;
    }

    @Nullable
    public CoreSessionRepo get() {
        return _provider.get();
    }

    /**
     * Not undone automatically: reset must be called when the transaction ends, or requests keep
     * using this provider.
     */
    public void setProvider(RepoProvider provider) {
        _provider = provider;
    }

    /**
     * Points back to the resolver's session repository.
     */
    public void reset() {
        _provider = _defaultProvider;
    }
}
