/*
 * Two nullable values stored and returned as given; either one left unset reads as null.
 */
package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * The line between posts: its colour and thickness.
 */
public class UiDivider {
    private ColorValue _bgColor;
    /**
     * The thickness is a ScalableNumber raw base-design value, not pixels.
     */
    private ScalableNumber _height;

    @Nullable
    public ColorValue getBgColor() {
        return _bgColor;
    }

    @Nullable
    public ScalableNumber getHeight() {
        return _height;
    }

    public void setBgColor(@Nullable ColorValue bgColor) {
        _bgColor = bgColor;
    }

    public void setHeight(@Nullable ScalableNumber height) {
        _height = height;
    }
}
