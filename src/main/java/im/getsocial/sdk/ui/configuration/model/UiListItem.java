package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * Alternating background colours of list rows.
 */
public class UiListItem {
    private ColorValue _bgColorEven;
    private ColorValue _bgColorOdd;

    @Nullable
    public ColorValue getBgColorEven() {
        return _bgColorEven;
    }

    @Nullable
    public ColorValue getBgColorOdd() {
        return _bgColorOdd;
    }

    public void setBgColorEven(@Nullable ColorValue bgColorEven) {
        _bgColorEven = bgColorEven;
    }

    public void setBgColorOdd(@Nullable ColorValue bgColorOdd) {
        _bgColorOdd = bgColorOdd;
    }
}
