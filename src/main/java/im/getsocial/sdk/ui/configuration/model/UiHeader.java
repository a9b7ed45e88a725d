/*
 * Mutable holder for the header's background color, height, and top and bottom padding. Every
 * field stays null until its setter is called, and each getter returns exactly what was last set,
 * possibly null.
 */
package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

public class UiHeader {
    private ColorValue _bgColor;
    private ScalableNumber _height;
    private ScalableNumber _paddingBottom;
    private ScalableNumber _paddingTop;

    @Nullable
    public ScalableNumber getHeight() {
        return _height;
    }

    @Nullable
    public ColorValue getBgColor() {
        return _bgColor;
    }

    @Nullable
    public ScalableNumber getPaddingTop() {
        return _paddingTop;
    }

    @Nullable
    public ScalableNumber getPaddingBottom() {
        return _paddingBottom;
    }

    /**
     * Setters perform no checks. Null is accepted and makes the matching getter return null.
     */
    public void setBgColor(@Nullable ColorValue bgColor) {
        _bgColor = bgColor;
    }

    public void setHeight(@Nullable ScalableNumber height) {
        _height = height;
    }

    public void setPaddingBottom(@Nullable ScalableNumber paddingBottom) {
        _paddingBottom = paddingBottom;
    }

    public void setPaddingTop(@Nullable ScalableNumber paddingTop) {
        _paddingTop = paddingTop;
    }
}
