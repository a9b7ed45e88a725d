/*
 * Holds the current user for the user scope. setPrivateUser replaces whatever user was held, and
 * getPrivateUser returns it.
 */
package im.getsocial.sdk.usermanagement.repository;

import im.getsocial.sdk.core.component.Repository;
import im.getsocial.sdk.core.component.RepositoryScope;
import im.getsocial.sdk.usermanagement.PrivateUser;

import javax.annotation.Nullable;

/**
 * Holds the current user; null until a session has authenticated.
 */
public class UserManagementUserRepo implements Repository {

    @Nullable
    private PrivateUser _privateUser;

    @Override
    public RepositoryScope getScope() {
        return RepositoryScope.USER;
    }

    @Nullable
    public PrivateUser getPrivateUser() {
        return _privateUser;
    }

    /**
     * Does no checks, so each call overwrites the earlier user.
     */
    public void setPrivateUser(PrivateUser privateUser) {
        _privateUser = privateUser;
    }
}
