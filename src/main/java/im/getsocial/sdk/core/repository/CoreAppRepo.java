/*
 * Tracks, for each repository scope, whether that scope is uninitialized, initializing or
 * initialized, and tells that scope's listener when its state actually changes. Every scope starts
 * UNINITIALIZED at construction. startInitialization, completeInitialization and
 * initializationFailed move a scope between states, and a failure returns it to UNINITIALIZED. The
 * state and listener maps share one lock, and listeners are called while that lock is held. An
 * optional initialization runnable is also stored, and it is set and read without the lock.
 */
package im.getsocial.sdk.core.repository;

import im.getsocial.sdk.core.ScopeState;
import im.getsocial.sdk.core.component.Repository;
import im.getsocial.sdk.core.component.RepositoryScope;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class CoreAppRepo implements Repository {

    private final Object _lock = new Object();
    private final Map<RepositoryScope, ScopeState> _scopeStates = new HashMap<>();
    private final Map<RepositoryScope, OnScopeStateChangedListener> _scopeStateListeners = new HashMap<>();
    @Nullable
    private Runnable _onInitialize;

    public CoreAppRepo() {
        // Fills the map with every RepositoryScope value, so getScopeState returns UNINITIALIZED
        // rather than null for any scope before the first transition.
        reset();
    }

    public ScopeState getScopeState(RepositoryScope repositoryScope) {
        synchronized (_lock) {
            return _scopeStates.get(repositoryScope);
        }
    }

    public void setOnScopeStateChangedListener(RepositoryScope scope, @Nullable OnScopeStateChangedListener listener) {
        synchronized (_lock) {
            // Each scope holds one listener, and a new one replaces the old. Passing null silences
            // that scope, because setState skips null listeners.
            _scopeStateListeners.put(scope, listener);
        }
    }

    public void startInitialization(RepositoryScope repositoryScope) {
        setState(repositoryScope, ScopeState.INITIALIZING);
    }

    public void completeInitialization(RepositoryScope repositoryScope) {
        setState(repositoryScope, ScopeState.INITIALIZED);
    }

    public void initializationFailed(RepositoryScope repositoryScope) {
        setState(repositoryScope, ScopeState.UNINITIALIZED);
    }

    private void reset() {
        synchronized (_lock) {
            for (RepositoryScope repositoryScope : RepositoryScope.values()) {
                _scopeStates.put(repositoryScope, ScopeState.UNINITIALIZED);
            }
        }
    }

    private void setState(RepositoryScope repositoryScope, ScopeState state) {
        synchronized (_lock) {
            ScopeState previousState = _scopeStates.put(repositoryScope, state);
            // Notifies only on a real change. Calling completeInitialization twice fires the
            // listener once, because the second put returns INITIALIZED, which equals the new
            // state.
            if (!state.equals(previousState) && _scopeStateListeners.get(repositoryScope) != null) {
                // Runs inside the lock, so a listener that takes other locks or blocks will hold
                // up every other state read and write.
                _scopeStateListeners.get(repositoryScope).onScopeStateChanged(state);
            }
        }
    }

    @Override
    public RepositoryScope getScope() {
        synchronized (_lock) {
            return RepositoryScope.APP;
        }
    }

    public void setOnInitialize(@Nullable Runnable onInitialize) {
        _onInitialize = onInitialize;
    }

    @Nullable
    public Runnable getOnInitializeListener() {
        return _onInitialize;
    }

    public interface OnScopeStateChangedListener {
        void onScopeStateChanged(ScopeState state);
    }
}
