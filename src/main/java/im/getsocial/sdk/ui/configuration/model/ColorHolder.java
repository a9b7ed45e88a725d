package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * An element that is only a background colour, such as an input bar.
 */
public class ColorHolder {
    private ColorValue _bgColor;

    @Nullable
    public ColorValue getBgColor() {
        return _bgColor;
    }

    /**
     * Null means no colour is configured, which is not the same as a transparent ARGB 0.
     */
    public void setBgColor(@Nullable ColorValue bgColor) {
        _bgColor = bgColor;
    }
}
