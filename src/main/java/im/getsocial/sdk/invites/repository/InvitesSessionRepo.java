/*
 * Caches the channel list for one session in a plain field with a getter and a setter, and reports
 * SESSION as its scope through getScope.
 */
package im.getsocial.sdk.invites.repository;

import im.getsocial.sdk.core.component.Repository;
import im.getsocial.sdk.core.component.RepositoryScope;
import im.getsocial.sdk.invites.entity.InviteChannelsDescriptor;

import javax.annotation.Nullable;

/**
 * Holds the invite channels fetched for the current session; a new session gets its own list.
 */
public class InvitesSessionRepo implements Repository {

    @Nullable
    private InviteChannelsDescriptor _inviteChannelsDescriptor;

    /**
     * Null until a descriptor has been set in this session.
     */
    @Nullable
    public InviteChannelsDescriptor getInviteChannelsDescriptor() {
        return _inviteChannelsDescriptor;
    }

    public void setInviteChannelsDescriptor(InviteChannelsDescriptor inviteChannelsDescriptor) {
        _inviteChannelsDescriptor = inviteChannelsDescriptor;
    }

    @Override
    public RepositoryScope getScope() {
        return RepositoryScope.SESSION;
    }
}
