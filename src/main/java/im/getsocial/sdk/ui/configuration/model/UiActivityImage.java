package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * Appearance of a post's image: its aspect ratio, corner radius and the image shown until it loads.
 */
public class UiActivityImage {
    /**
     * Null when no ratio is configured; otherwise height is width divided by the ratio, e.g. 320 /
     * 1.6 = 200.
     */
    private AspectRatio _aspectRatio;
    private String _defaultImage;
    /**
     * The radius is in base-design pixels and is scaled like other ScalableNumbers.
     */
    private ScalableNumber _radius;

    @Nullable
    public AspectRatio getAspectRatio() {
        return _aspectRatio;
    }

    @Nullable
    public String getDefaultImage() {
        return _defaultImage;
    }

    @Nullable
    public ScalableNumber getRadius() {
        return _radius;
    }

    public void setAspectRatio(@Nullable AspectRatio aspectRatio) {
        _aspectRatio = aspectRatio;
    }

    public void setDefaultImage(@Nullable String defaultImage) {
        _defaultImage = defaultImage;
    }

    public void setRadius(@Nullable ScalableNumber radius) {
        _radius = radius;
    }
}
