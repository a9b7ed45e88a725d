package im.getsocial.sdk.invites.entity;

import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.internal.InviteContentInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The invite channels the app has set up on the server, each with its own invite content, and the
 * app's default invite content that channel content is merged onto. Immutable.
 */
public final class InviteChannelsDescriptor {

    /**
     * Never null after construction.
     */
    private final InviteContentInternal _defaultInviteContent;
    private final List<ChannelDescriptor> _channels;

    /**
     * A null default content becomes an empty one, so there is always a base to merge onto.
     */
    public InviteChannelsDescriptor(@Nullable InviteContentInternal defaultInviteContent, List<ChannelDescriptor> channels) {
        _defaultInviteContent = orEmpty(defaultInviteContent);
        // Copied, then wrapped, so neither the caller's later changes nor callers of getChannels
        // can alter it; a null list throws here.
        _channels = Collections.unmodifiableList(new ArrayList<>(channels));
    }

    /**
     * Used by both constructors; it builds a fresh empty content on each call rather than sharing
     * one instance.
     */
    private static InviteContentInternal orEmpty(@Nullable InviteContentInternal inviteContent) {
        return inviteContent == null ? InviteContentInternal.createBuilder().build() : inviteContent;
    }

    public InviteContentInternal getDefaultInviteContent() {
        return _defaultInviteContent;
    }

    /**
     * In the order the server sent them; read-only.
     */
    public List<ChannelDescriptor> getChannels() {
        return _channels;
    }

    /**
     * One channel as the server describes it, e.g. id "email" with its name per language.
     */
    public static final class ChannelDescriptor {
        private final String _id;
        @Nullable
        private final LocalizableText _name;
        @Nullable
        private final String _iconUrl;
        private final boolean _enabled;
        /**
         * Stored as given; the channel list is not sorted by it.
         */
        private final int _displayOrder;
        private final InviteContentInternal _inviteContent;

        /**
         * A null invite content becomes an empty one.
         */
        public ChannelDescriptor(String id, @Nullable LocalizableText name, @Nullable String iconUrl, boolean enabled, int displayOrder,
                                 @Nullable InviteContentInternal inviteContent) {
            _id = id;
            _name = name;
            _iconUrl = iconUrl;
            _enabled = enabled;
            _displayOrder = displayOrder;
            // Stored unmerged; the default content is not applied here.
            _inviteContent = orEmpty(inviteContent);
        }

        public String getId() {
            return _id;
        }

        @Nullable
        public LocalizableText getName() {
            return _name;
        }

        @Nullable
        public String getIconUrl() {
            return _iconUrl;
        }

        public boolean isEnabled() {
            return _enabled;
        }

        public int getDisplayOrder() {
            return _displayOrder;
        }

        public InviteContentInternal getInviteContent() {
            return _inviteContent;
        }
    }
}
