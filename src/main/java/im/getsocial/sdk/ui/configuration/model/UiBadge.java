package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * Appearance of a count badge. The text insets stay the raw configuration string. The serializer
 * fills it, but no screen here shows a count badge, so nothing reads it.
 */
public class UiBadge {
    private String _bgImage;
    private UiInsets _bgImageInsets;
    /**
     * A String, unlike the typed UiInsets of the background image; it is stored without being
     * parsed.
     */
    private String _textInsets;
    /**
     * A key into the text styles map.
     */
    private TextStyleId _textStyleId;

    public void setBgImage(@Nullable String bgImage) {
        _bgImage = bgImage;
    }

    public void setBgImageInsets(@Nullable UiInsets bgImageInsets) {
        _bgImageInsets = bgImageInsets;
    }

    public void setTextInsets(@Nullable String textInsets) {
        _textInsets = textInsets;
    }

    public void setTextStyleId(@Nullable TextStyleId textStyleId) {
        _textStyleId = textStyleId;
    }
}
