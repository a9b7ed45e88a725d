package im.getsocial.sdk.ui.configuration.model;

/**
 * A colour as one packed ARGB int, as Android takes it.
 */
public class ColorValue {
    private final int _color;

    /**
     * Alpha is in the top byte, so 0xFF0000FF is opaque blue.
     */
    public ColorValue(int color) {
        _color = color;
    }

    public int getColor() {
        return _color;
    }
}
