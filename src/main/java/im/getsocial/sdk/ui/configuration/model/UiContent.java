/*
 * A plain nullable holder: setters store their arguments, getters return them, and anything unset
 * reads as null. Through HasMargins its margins are read the same way as a button's. Body text is
 * given only as a style id, not as a style.
 */
package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * The window's content area: its margins inside the window and the style of body text.
 */
public class UiContent implements HasMargins {
    private ScalableNumber _marginTop;
    private ScalableNumber _marginLeft;
    private ScalableNumber _marginBottom;
    private ScalableNumber _marginRight;
    /**
     * Only a name to look up in the text styles map; a null id leaves nothing to look up.
     */
    private TextStyleId _textStyleId;

    @Nullable
    @Override
    public ScalableNumber getMarginTop() {
        return _marginTop;
    }

    @Nullable
    @Override
    public ScalableNumber getMarginLeft() {
        return _marginLeft;
    }

    @Nullable
    @Override
    public ScalableNumber getMarginBottom() {
        return _marginBottom;
    }

    @Nullable
    @Override
    public ScalableNumber getMarginRight() {
        return _marginRight;
    }

    @Nullable
    public TextStyleId getTextStyleId() {
        return _textStyleId;
    }

    public void setMarginTop(@Nullable ScalableNumber marginTop) {
        _marginTop = marginTop;
    }

    public void setMarginLeft(@Nullable ScalableNumber marginLeft) {
        _marginLeft = marginLeft;
    }

    public void setMarginBottom(@Nullable ScalableNumber marginBottom) {
        _marginBottom = marginBottom;
    }

    public void setMarginRight(@Nullable ScalableNumber marginRight) {
        _marginRight = marginRight;
    }

    public void setTextStyleId(@Nullable TextStyleId textStyleId) {
        _textStyleId = textStyleId;
    }
}
