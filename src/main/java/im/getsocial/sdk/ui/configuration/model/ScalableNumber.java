package im.getsocial.sdk.ui.configuration.model;

/**
 * A size in base-design pixels; UiConfig scales it to screen pixels.
 */
public class ScalableNumber {
    private final int _rawValue;

    /**
     * A raw base-design value; screen sizes come from scaling it through UiConfig.
     */
    public ScalableNumber(int rawValue) {
        _rawValue = rawValue;
    }

    public int getRawValue() {
        return _rawValue;
    }
}
