package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * Alternating background colours of list rows. The serializer fills it, but no screen here reads
 * it.
 */
public class UiListItem {
    /**
     * Even and odd rows take separate colours; either may be null when not configured.
     */
    private ColorValue _bgColorEven;
    private ColorValue _bgColorOdd;

    public void setBgColorEven(@Nullable ColorValue bgColorEven) {
        _bgColorEven = bgColorEven;
    }

    public void setBgColorOdd(@Nullable ColorValue bgColorOdd) {
        _bgColorOdd = bgColorOdd;
    }
}
