package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * A text element: a reference to a text style plus an optional background image.
 */
public class TextStyleAndBackgroundImage {
    /**
     * Only an id; the style itself comes from the model's text styles map, keyed by TextStyleId.
     */
    private TextStyleId _textStyleId;
    private String _bgImage;

    @Nullable
    public TextStyleId getTextStyleId() {
        return _textStyleId;
    }

    public void setTextStyleId(@Nullable TextStyleId textStyleId) {
        _textStyleId = textStyleId;
    }

    public void setBgImage(@Nullable String bgImage) {
        _bgImage = bgImage;
    }
}
