package im.getsocial.sdk.core.component;

/**
 * Lifetime of a repository: APP repositories stay for the process, SESSION and USER ones are
 * replaced when a session starts or the user switches.
 */
public enum RepositoryScope {
    /**
     * ComponentResolver's pool is created with all three scopes.
     */
    APP,
    SESSION,
    USER
}
