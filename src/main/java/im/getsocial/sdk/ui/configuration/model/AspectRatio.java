package im.getsocial.sdk.ui.configuration.model;

/**
 * Width divided by height, e.g. "16:9" gives about 1.78.
 */
public class AspectRatio {
    private final float _ratio;

    /**
     * Not checked here, so a zero or negative ratio is kept as given.
     */
    public AspectRatio(float ratio) {
        _ratio = ratio;
    }

    public float getRatio() {
        return _ratio;
    }
}
