/*
 * Stores a configured button's values for a view to read: each setter keeps its argument as given
 * and each getter returns it, so a field left unset reads as null. The four margin getters fulfil
 * HasMargins, so margin handling can treat a button and the content area alike. Image names come
 * one per state, but only the normal and pressed states have insets.
 */
package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * Appearance of a button: size, margins, images for its states (with optional nine-patch insets),
 * text style and the text's vertical offset when normal and when pressed.
 */
public class UiButton implements HasMargins {
    /**
     * A null width or height means none was configured; this class fills in no default.
     */
    private ScalableNumber _height;
    private ScalableNumber _width;
    private ColorValue _barColor;
    private String _bgImageNormal;
    private String _bgImagePressed;
    private String _bgImageSelected;
    /**
     * AssetButton.set9Bitmaps stretches an image as a nine-patch only when both its name and these
     * insets are non-null; with null insets the image is drawn plain.
     */
    private UiInsets _bgImageInsetsNormal;
    private UiInsets _bgImageInsetsPressed;
    private ScalableNumber _marginTop;
    private ScalableNumber _marginRight;
    private ScalableNumber _marginBottom;
    private ScalableNumber _marginLeft;
    private TextStyleId _textStyleId;
    /**
     * Kept apart per state because AssetButton shifts its text by one offset or the other,
     * depending on whether it is pressed; either can be null.
     */
    private ScalableNumber _textYOffsetNormal;
    private ScalableNumber _textYOffsetPressed;

    @Nullable
    public ScalableNumber getHeight() {
        return _height;
    }

    @Nullable
    public ScalableNumber getWidth() {
        return _width;
    }

    /**
     * AssetButton makes this the default entry of its state list, so it shows whenever the button
     * is not pressed.
     */
    @Nullable
    public String getBgImageNormal() {
        return _bgImageNormal;
    }

    /**
     * Shown only in the pressed state; if only this one is set, the button has no image when not
     * pressed, because the state list then has no default entry.
     */
    @Nullable
    public String getBgImagePressed() {
        return _bgImagePressed;
    }

    /**
     * The image of a selected button, such as a like button that is liked.
     */
    @Nullable
    public String getBgImageSelected() {
        return _bgImageSelected;
    }

    @Nullable
    public UiInsets getBgImageInsetsNormal() {
        return _bgImageInsetsNormal;
    }

    @Nullable
    public UiInsets getBgImageInsetsPressed() {
        return _bgImageInsetsPressed;
    }

    @Nullable
    @Override
    public ScalableNumber getMarginTop() {
        return _marginTop;
    }

    @Nullable
    @Override
    public ScalableNumber getMarginRight() {
        return _marginRight;
    }

    @Nullable
    @Override
    public ScalableNumber getMarginBottom() {
        return _marginBottom;
    }

    @Nullable
    @Override
    public ScalableNumber getMarginLeft() {
        return _marginLeft;
    }

    @Nullable
    public TextStyleId getTextStyleId() {
        return _textStyleId;
    }

    @Nullable
    public ScalableNumber getTextYOffsetNormal() {
        return _textYOffsetNormal;
    }

    @Nullable
    public ScalableNumber getTextYOffsetPressed() {
        return _textYOffsetPressed;
    }

    public void setHeight(@Nullable ScalableNumber height) {
        _height = height;
    }

    public void setWidth(@Nullable ScalableNumber width) {
        _width = width;
    }

    public void setBarColor(@Nullable ColorValue barColor) {
        _barColor = barColor;
    }

    public void setBgImageNormal(@Nullable String bgImageNormal) {
        _bgImageNormal = bgImageNormal;
    }

    public void setBgImagePressed(@Nullable String bgImagePressed) {
        _bgImagePressed = bgImagePressed;
    }

    public void setBgImageSelected(@Nullable String bgImageSelected) {
        _bgImageSelected = bgImageSelected;
    }

    public void setBgImageInsetsNormal(@Nullable UiInsets bgImageInsetsNormal) {
        _bgImageInsetsNormal = bgImageInsetsNormal;
    }

    public void setBgImageInsetsPressed(@Nullable UiInsets bgImageInsetsPressed) {
        _bgImageInsetsPressed = bgImageInsetsPressed;
    }

    public void setMarginTop(@Nullable ScalableNumber marginTop) {
        _marginTop = marginTop;
    }

    public void setMarginRight(@Nullable ScalableNumber marginRight) {
        _marginRight = marginRight;
    }

    public void setMarginBottom(@Nullable ScalableNumber marginBottom) {
        _marginBottom = marginBottom;
    }

    public void setMarginLeft(@Nullable ScalableNumber marginLeft) {
        _marginLeft = marginLeft;
    }

    public void setTextStyleId(@Nullable TextStyleId textStyleId) {
        _textStyleId = textStyleId;
    }

    public void setTextYOffsetNormal(@Nullable ScalableNumber textYOffsetNormal) {
        _textYOffsetNormal = textYOffsetNormal;
    }

    public void setTextYOffsetPressed(@Nullable ScalableNumber textYOffsetPressed) {
        _textYOffsetPressed = textYOffsetPressed;
    }
}
