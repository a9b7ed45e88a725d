package im.getsocial.sdk.ui.configuration.model;

/**
 * Pixels per inch of the base design.
 */
public class Ppi {
    private final int _rawValue;

    /**
     * At 320, one inch of the base design spans 320 pixels.
     */
    public Ppi(int rawValue) {
        _rawValue = rawValue;
    }

    public int getRawValue() {
        return _rawValue;
    }
}
