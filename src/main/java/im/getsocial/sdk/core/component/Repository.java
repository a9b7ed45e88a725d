package im.getsocial.sdk.core.component;

/**
 * A holder of state that lives as long as its scope. Implementations have a public no-argument
 * constructor: repositories are built on first use.
 */
public interface Repository {

    /**
     * Must stay constant: the pool checks and drops repositories by it.
     */
    RepositoryScope getScope();
}
