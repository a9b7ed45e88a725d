package im.getsocial.sdk.ui.configuration.model;

/**
 * How the window comes in and goes out; NONE shows and hides it at once.
 */
public enum AnimationStyle {
    /**
     * Reordering the constants changes ordinal() and compareTo results for every one.
     */
    NONE,
    SCALE,
    FADE,
    FADE_AND_SCALE
}
