/*
 * A plain holder of nullable values: each setter stores its argument as given and each getter
 * returns it, so a field left unset reads as null.
 */
package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * Appearance of a user's avatar: corner radius, border and the image shown when there is none.
 */
public class UiAvatar {
    private ColorValue _borderColor;
    /**
     * Border size and radius are ScalableNumber raw base-design values, unlike the plain int
     * border size and radius of InputField.
     */
    private ScalableNumber _borderSize;
    private String _defaultImage;
    private ScalableNumber _radius;

    @Nullable
    public ColorValue getBorderColor() {
        return _borderColor;
    }

    @Nullable
    public ScalableNumber getBorderSize() {
        return _borderSize;
    }

    @Nullable
    public String getDefaultImage() {
        return _defaultImage;
    }

    @Nullable
    public ScalableNumber getRadius() {
        return _radius;
    }

    public void setBorderColor(@Nullable ColorValue borderColor) {
        _borderColor = borderColor;
    }

    public void setBorderSize(@Nullable ScalableNumber borderSize) {
        _borderSize = borderSize;
    }

    public void setDefaultImage(@Nullable String defaultImage) {
        _defaultImage = defaultImage;
    }

    public void setRadius(@Nullable ScalableNumber radius) {
        _radius = radius;
    }
}
