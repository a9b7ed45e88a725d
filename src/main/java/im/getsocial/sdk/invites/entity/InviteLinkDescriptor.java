package im.getsocial.sdk.invites.entity;

/**
 * An invite link the server made, to be shared. Immutable.
 */
public final class InviteLinkDescriptor {

    private final String _inviteUrl;

    /**
     * The URL is stored as given, with no null or format check.
     */
    public InviteLinkDescriptor(String inviteUrl) {
        _inviteUrl = inviteUrl;
    }

    public String getInviteUrl() {
        return _inviteUrl;
    }
}
