package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * Background colours of notification rows, read and unread.
 */
public class UiNotificationListItem {
    private ColorValue _bgColorRead;
    private ColorValue _bgColorUnread;

    @Nullable
    public ColorValue getBgColorRead() {
        return _bgColorRead;
    }

    @Nullable
    public ColorValue getBgColorUnread() {
        return _bgColorUnread;
    }

    public void setBgColorRead(@Nullable ColorValue bgColorRead) {
        _bgColorRead = bgColorRead;
    }

    public void setBgColorUnread(@Nullable ColorValue bgColorUnread) {
        _bgColorUnread = bgColorUnread;
    }
}
