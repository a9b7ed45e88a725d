/*
 * Immutable set of four edge insets fixed at construction, plus a scale type that never changes.
 */
package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

public class UiInsets {
    private final ScalableNumber _top;
    private final ScalableNumber _right;
    private final ScalableNumber _bottom;
    private final ScalableNumber _left;

    /**
     * Arguments run clockwise from the top (top, right, bottom, left), which differs from the
     * getter order. None is null-checked, so a null passed here is what the getter returns.
     */
    public UiInsets(final ScalableNumber top,
                    final ScalableNumber right,
                    final ScalableNumber bottom,
                    final ScalableNumber left) {
        _top = top;
        _right = right;
        _bottom = bottom;
        _left = left;
    }

    @Nullable
    public ScalableNumber getTop() {
        return _top;
    }

    @Nullable
    public ScalableNumber getBottom() {
        return _bottom;
    }

    @Nullable
    public ScalableNumber getLeft() {
        return _left;
    }

    @Nullable
    public ScalableNumber getRight() {
        return _right;
    }

    /**
     * Always returns Resizeable whatever the inset values are, so this class never produces
     * ScaleRaw.
     */
    public UiInsetScaleType getScaleType() {
        return UiInsetScaleType.Resizeable;
    }

    public enum UiInsetScaleType {
        Resizeable,
        ScaleRaw
    }
}
