/*
 * Mutable style holder for a segment bar. Background color and text style each have a normal and a
 * selected variant, while border color, size and radius have a single value for both states. Every
 * field is null until set, and getters return the stored value unchanged.
 */
package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

public class UiSegmentBar {
    /**
     * Normal and selected values are set independently. Setting only the selected color leaves the
     * normal one null rather than copying it across.
     */
    private ColorValue _bgColorNormal;
    private ColorValue _bgColorSelected;
    private ColorValue _borderColor;
    private ScalableNumber _borderRadius;
    private ScalableNumber _borderSize;
    /**
     * Text styles are referred to by TextStyleId, one for each state.
     */
    private TextStyleId _textStyleIdNormal;
    private TextStyleId _textStyleIdSelected;

    @Nullable
    public ColorValue getBgColorSelected() {
        return this._bgColorSelected;
    }

    @Nullable
    public TextStyleId getTextStyleIdNormal() {
        return this._textStyleIdNormal;
    }

    @Nullable
    public TextStyleId getTextStyleIdSelected() {
        return this._textStyleIdSelected;
    }

    @Nullable
    public ColorValue getBorderColor() {
        return this._borderColor;
    }

    @Nullable
    public ScalableNumber getBorderSize() {
        return this._borderSize;
    }

    @Nullable
    public ScalableNumber getBorderRadius() {
        return this._borderRadius;
    }

    @Nullable
    public ColorValue getBgColorNormal() {
        return _bgColorNormal;
    }

    /**
     * Each setter overwrites the stored value without validation, and null clears it.
     */
    public void setBgColorNormal(@Nullable ColorValue bgColorNormal) {
        _bgColorNormal = bgColorNormal;
    }

    public void setBgColorSelected(@Nullable ColorValue bgColorSelected) {
        _bgColorSelected = bgColorSelected;
    }

    public void setBorderColor(@Nullable ColorValue borderColor) {
        _borderColor = borderColor;
    }

    public void setBorderRadius(@Nullable ScalableNumber borderRadius) {
        _borderRadius = borderRadius;
    }

    public void setBorderSize(@Nullable ScalableNumber borderSize) {
        _borderSize = borderSize;
    }

    public void setTextStyleIdNormal(@Nullable TextStyleId textStyleIdNormal) {
        _textStyleIdNormal = textStyleIdNormal;
    }

    public void setTextStyleIdSelected(@Nullable TextStyleId textStyleIdSelected) {
        _textStyleIdSelected = textStyleIdSelected;
    }
}
