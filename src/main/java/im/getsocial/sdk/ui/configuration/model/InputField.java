/*
 * Holds plain values that are set one by one and read back unchanged. No setter checks or converts
 * its input, so each field keeps whatever was last set. A field that is never set stays null, or 0
 * for the two ints.
 */
package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * Text input appearance. Border size and radius are plain ints here, not scalable numbers.
 */
public class InputField {
    private ColorValue _bgColor;
    private ColorValue _borderColor;
    /**
     * A border size that was never set is 0, the same as a configured 0, and the two cannot be
     * told apart; the radius below behaves the same way.
     */
    private int _borderSize;
    private ColorValue _hintColor;
    private int _radius;
    private TextStyleId _textStyleId;

    @Nullable
    public ColorValue getBgColor() {
        return _bgColor;
    }

    @Nullable
    public ColorValue getBorderColor() {
        return _borderColor;
    }

    public int getBorderSize() {
        return _borderSize;
    }

    @Nullable
    public ColorValue getHintColor() {
        return _hintColor;
    }

    public int getRadius() {
        return _radius;
    }

    /**
     * Only a key: the style itself is found in the configuration's text styles map, where ids with
     * the same name match.
     */
    @Nullable
    public TextStyleId getTextStyleId() {
        return _textStyleId;
    }

    public void setBgColor(@Nullable ColorValue bgColor) {
        _bgColor = bgColor;
    }

    public void setBorderColor(@Nullable ColorValue borderColor) {
        _borderColor = borderColor;
    }

    public void setBorderSize(int borderSize) {
        _borderSize = borderSize;
    }

    public void setHintColor(@Nullable ColorValue hintColor) {
        _hintColor = hintColor;
    }

    public void setRadius(int radius) {
        _radius = radius;
    }

    public void setTextStyleId(@Nullable TextStyleId textStyleId) {
        _textStyleId = textStyleId;
    }
}
