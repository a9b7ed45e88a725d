/*
 * Mutable holder for window appearance: size, background color or image, tint color and animation
 * style. All six fields are null until set and are returned as stored.
 */
package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

public class UiWindow {
    private AnimationStyle _animationStyle;
    private ColorValue _bgColor;
    /**
     * Unlike the other values, the background image is a plain String, kept as given with no
     * parsing or checking.
     */
    private String _bgImage;
    private ScalableNumber _height;
    private ColorValue _tintColor;
    /**
     * Width and height are separate ScalableNumber values, so setting one leaves the other null.
     */
    private ScalableNumber _width;

    @Nullable
    public ScalableNumber getWidth() {
        return _width;
    }

    @Nullable
    public ScalableNumber getHeight() {
        return _height;
    }

    @Nullable
    public String getBgImage() {
        return _bgImage;
    }

    @Nullable
    public ColorValue getBgColor() {
        return _bgColor;
    }

    @Nullable
    public ColorValue getTintColor() {
        return _tintColor;
    }

    @Nullable
    public AnimationStyle getAnimationStyle() {
        return _animationStyle;
    }

    /**
     * Setters accept null to clear a value.
     */
    public void setAnimationStyle(@Nullable AnimationStyle animationStyle) {
        _animationStyle = animationStyle;
    }

    public void setBgColor(@Nullable ColorValue bgColor) {
        _bgColor = bgColor;
    }

    public void setBgImage(@Nullable String bgImage) {
        _bgImage = bgImage;
    }

    public void setHeight(@Nullable ScalableNumber height) {
        _height = height;
    }

    public void setTintColor(@Nullable ColorValue tintColor) {
        _tintColor = tintColor;
    }

    public void setWidth(@Nullable ScalableNumber width) {
        _width = width;
    }
}
