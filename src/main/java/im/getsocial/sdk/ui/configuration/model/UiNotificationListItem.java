package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * Background colours of notification rows, read and unread. The serializer fills it, but no
 * screen here lists notifications, so nothing reads it.
 */
public class UiNotificationListItem {
    /**
     * Read and unread rows each have a colour; either may be null when not configured.
     */
    private ColorValue _bgColorRead;
    private ColorValue _bgColorUnread;

    public void setBgColorRead(@Nullable ColorValue bgColorRead) {
        _bgColorRead = bgColorRead;
    }

    public void setBgColorUnread(@Nullable ColorValue bgColorUnread) {
        _bgColorUnread = bgColorUnread;
    }
}
