package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * One named text style. Sizes and stroke values are raw base-design values; UiConfig scales them.
 */
public class TextStyle {
    private String _fontName;
    /**
     * A raw base-design size, which must be scaled before it is used as a screen text size.
     */
    private int _size;
    private ColorValue _color;
    /**
     * The stroke colour may be null while the stroke size is non-zero; nothing here ties the two
     * together.
     */
    private ColorValue _strokeColor;
    private int _strokeOffsetX;
    private int _strokeOffsetY;
    private int _strokeSize;

    /**
     * A font file under the assets base path; null means the default typeface.
     */
    @Nullable
    public String getFontName() {
        return _fontName;
    }

    /**
     * Read as getRawSize, although it is set through setSize.
     */
    public int getRawSize() {
        return _size;
    }

    @Nullable
    public ColorValue getColor() {
        return _color;
    }

    @Nullable
    public ColorValue getStrokeColor() {
        return _strokeColor;
    }

    /**
     * Offsets and stroke size are raw ints, so unset means 0 and they still need scaling.
     */
    public int getStrokeOffsetX() {
        return _strokeOffsetX;
    }

    public int getStrokeOffsetY() {
        return _strokeOffsetY;
    }

    /**
     * 0 means no stroke.
     */
    public int getStrokeSize() {
        return _strokeSize;
    }

    public void setFontName(@Nullable String fontName) {
        _fontName = fontName;
    }

    /**
     * Sets the value read by getRawSize; there is no getSize.
     */
    public void setSize(int size) {
        _size = size;
    }

    public void setColor(@Nullable ColorValue color) {
        _color = color;
    }

    public void setStrokeColor(@Nullable ColorValue strokeColor) {
        _strokeColor = strokeColor;
    }

    public void setStrokeOffsetX(int strokeOffsetX) {
        _strokeOffsetX = strokeOffsetX;
    }

    public void setStrokeOffsetY(int strokeOffsetY) {
        _strokeOffsetY = strokeOffsetY;
    }

    public void setStrokeSize(int strokeSize) {
        _strokeSize = strokeSize;
    }
}
