package im.getsocial.sdk.ui.configuration.model;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * The whole UI configuration: where its assets are, the base design, the named text styles and the
 * elements.
 */
public class UiConfigurationModel {
    private String _assetsBasePath;
    private BaseDesign _baseDesign;
    /**
     * Keyed by TextStyleId, which compares by name, so any id with the same name finds the style.
     */
    private Map<TextStyleId, TextStyle> _textStyles;
    private UiElements _uiElements;

    /**
     * Prefix of every image and font name, e.g. "getsocial/"; "" when not configured.
     */
    public String getAssetsBasePath() {
        // Names are appended directly, e.g. "getsocial/" plus "bg.png" gives "getsocial/bg.png",
        // so the trailing slash has to be kept.
        return _assetsBasePath;
    }

    @Nullable
    public BaseDesign getBaseDesign() {
        return _baseDesign;
    }

    @Nullable
    public Map<TextStyleId, TextStyle> getTextStyles() {
        return _textStyles;
    }

    @Nullable
    public UiElements getUiElements() {
        return _uiElements;
    }

    /**
     * Pass "" rather than null when no path is configured, because the getter is not marked
     * nullable.
     */
    public void setAssetsBasePath(String assetsBasePath) {
        _assetsBasePath = assetsBasePath;
    }

    public void setBaseDesign(@Nullable BaseDesign baseDesign) {
        _baseDesign = baseDesign;
    }

    public void setTextStyles(@Nullable Map<TextStyleId, TextStyle> textStyles) {
        _textStyles = textStyles;
    }

    public void setUiElements(@Nullable UiElements uiElements) {
        _uiElements = uiElements;
    }
}
