package im.getsocial.sdk.core;

/**
 * Initialization state of one repository scope.
 */
public enum ScopeState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED
}
