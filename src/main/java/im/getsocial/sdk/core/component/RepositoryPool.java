package im.getsocial.sdk.core.component;

import im.getsocial.sdk.core.util.Check;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Holds one repository per class, built on first use, for the scopes it was created with. A pool
 * can also be filled aside as a transaction and then committed to the resolver, which replaces
 * the repositories of the transaction's scopes.
 */
public class RepositoryPool {

    private final Set<RepositoryScope> _scopes;
    private final Map<Class<? extends Repository>, Repository> _repositories = new HashMap<>();

    public RepositoryPool(Set<RepositoryScope> scopes) {
        // EnumSet.copyOf throws on an empty set that is not an EnumSet; pass EnumSet.noneOf for no
        // scope.
        _scopes = EnumSet.copyOf(scopes);
    }

    public synchronized <T extends Repository> T getRepository(Class<T> repositoryClass) {
        Repository repository = _repositories.get(repositoryClass);
        if (repository == null) {
            repository = createRepository(repositoryClass);
            // Checked after building, so a repository of a foreign scope is never stored and every
            // request for it fails again.
            Check.State.is(_scopes.contains(repository.getScope()), "Repository " + repositoryClass.getSimpleName() + " of scope " + repository.getScope() + " does not belong to this pool");
            _repositories.put(repositoryClass, repository);
        }
        return repositoryClass.cast(repository);
    }

    /**
     * Drops every repository of the transaction's scopes and takes the transaction's repositories
     * in their place.
     */
    void commit(RepositoryPool transaction) {
        Set<RepositoryScope> scopes;
        Map<Class<? extends Repository>, Repository> repositories;
        // Each lock is taken alone, never one inside the other, so two pools committing into each
        // other cannot deadlock.
        synchronized (transaction) {
            scopes = EnumSet.copyOf(transaction._scopes);
            repositories = new HashMap<>(transaction._repositories);
        }
        synchronized (this) {
            Iterator<Repository> iterator = _repositories.values().iterator();
            while (iterator.hasNext()) {
                // Every repository of these scopes goes, even one whose class the transaction
                // lacks; that one is rebuilt fresh on next use.
                if (scopes.contains(iterator.next().getScope())) {
                    iterator.remove();
                }
            }
            _repositories.putAll(repositories);
        }
    }

    private static <T extends Repository> T createRepository(Class<T> repositoryClass) {
        try {
            return repositoryClass.newInstance();
        } catch (InstantiationException | IllegalAccessException exception) {
            throw new IllegalStateException("Can not create repository " + repositoryClass.getName(), exception);
        }
    }
}
