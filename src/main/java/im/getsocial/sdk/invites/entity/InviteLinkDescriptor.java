package im.getsocial.sdk.invites.entity;

/**
 * An invite link the server made: the link to share and the token it carries. Immutable.
 */
public final class InviteLinkDescriptor {

    private final String _token;
    private final String _inviteUrl;

    public InviteLinkDescriptor(String token, String inviteUrl) {
        _token = token;
        _inviteUrl = inviteUrl;
    }

    public String getToken() {
        return _token;
    }

    public String getInviteUrl() {
        return _inviteUrl;
    }
}
