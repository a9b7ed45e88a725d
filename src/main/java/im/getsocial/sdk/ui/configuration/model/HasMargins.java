package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * An element with configured margins; each may be null, which scales to 0.
 */
public interface HasMargins {
    /**
     * Implementers return raw base-design values, not screen pixels.
     */
    @Nullable
    ScalableNumber getMarginLeft();

    @Nullable
    ScalableNumber getMarginTop();

    @Nullable
    ScalableNumber getMarginRight();

    @Nullable
    ScalableNumber getMarginBottom();
}
