package im.getsocial.sdk.core.component;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Gives the components of the SDK and its repositories. A component is built by its provider the
 * first time it is asked for and the same instance is given after that; registering a provider
 * again drops that instance, so the next request builds a new one.
 */
public class ComponentResolver {

    private final Map<ComponentIdentifier, ComponentProvider> _providers = new HashMap<>();
    private final Map<ComponentIdentifier, Object> _components = new HashMap<>();
    private final RepositoryPool _repositoryPool = new RepositoryPool(EnumSet.allOf(RepositoryScope.class));

    public synchronized void registerComponentProvider(ComponentProvider<?> componentProvider) {
        ComponentIdentifier identifier = componentProvider.getIdentifier();
        _providers.put(identifier, componentProvider);
        // The built instance is dropped even when the same provider is registered again, so the
        // next request builds a new one.
        _components.remove(identifier);
    }

    public synchronized boolean isComponentProviderRegistered(ComponentIdentifier<?> identifier) {
        return _providers.containsKey(identifier);
    }

    /**
     * Returns null when no provider is registered for the identifier.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public synchronized <T> T getComponent(ComponentIdentifier<T> identifier) {
        // containsKey rather than a null check: a provider that returns null has that null cached
        // instead of being called on every request.
        if (!_components.containsKey(identifier)) {
            ComponentProvider provider = _providers.get(identifier);
            if (provider == null) {
                // Nothing is cached for an unknown identifier, so a provider registered later is
                // still used.
                return null;
            }
            // The provider may ask for the components it depends on; the lock is reentrant.
            _components.put(identifier, provider.provideComponent(this));
        }
        return (T) _components.get(identifier);
    }

    /**
     * Not synchronized here; the pool locks itself.
     */
    public <T extends Repository> T getRepository(Class<T> repositoryClass) {
        return _repositoryPool.getRepository(repositoryClass);
    }

    /**
     * Replaces the repositories of the transaction's scopes with the ones filled in the
     * transaction.
     */
    public void commitRepositoryTransaction(RepositoryPool repositoryTransaction) {
        _repositoryPool.commit(repositoryTransaction);
    }
}
