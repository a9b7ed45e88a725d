package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * The screen the configuration was designed for; every scalable value is measured against it.
 */
public class BaseDesign {
    private ScaleMode _scaleMode;
    private ScalableNumber _width;
    private ScalableNumber _height;
    private Ppi _ppi;

    /**
     * No default, so this is null until setScaleMode is called, although the getter is not marked
     * nullable.
     */
    public ScaleMode getScaleMode() {
        return _scaleMode;
    }

    @Nullable
    public ScalableNumber getWidth() {
        return _width;
    }

    @Nullable
    public ScalableNumber getHeight() {
        return _height;
    }

    @Nullable
    public Ppi getPpi() {
        return _ppi;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        _scaleMode = scaleMode;
    }

    public void setWidth(@Nullable ScalableNumber width) {
        _width = width;
    }

    public void setHeight(@Nullable ScalableNumber height) {
        _height = height;
    }

    /**
     * Ppi stays null unless set, so code using CONSTANT_PHYSICAL_SIZE has to handle a null ppi.
     */
    public void setPpi(@Nullable Ppi ppi) {
        _ppi = ppi;
    }

    /**
     * SCALE_WITH_SCREEN_SIZE fits the base design to the screen; CONSTANT_PHYSICAL_SIZE keeps its
     * sizes in inches, using the design's ppi.
     */
    public enum ScaleMode {
        SCALE_WITH_SCREEN_SIZE,
        CONSTANT_PHYSICAL_SIZE
    }
}
