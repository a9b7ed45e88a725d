/*
 * Static helpers that change a view's background, margins and size in place. The margin helpers
 * need the view's layout params to be MarginLayoutParams and throw otherwise. One margin helper
 * first scales configured margins through the shared UiConfig instance.
 */
package im.getsocial.sdk.ui.temp;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.configuration.model.HasMargins;

public class ViewHelper {
    /**
     * Picks the background setter by platform level, because setBackground exists only from API 16
     * and older devices need the deprecated call.
     */
    @SuppressWarnings("deprecation")
    public static void viewSetBackground(final View view, final Drawable drawable) {
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    public static void setMargins(View view, HasMargins elementWithMargins) {

        ViewGroup.LayoutParams layoutParamsTest = view.getLayoutParams();

        // Margins live only in MarginLayoutParams, so a view without them, or with null params
        // (instanceof is false for null), fails fast with a RuntimeException.
        if (!(layoutParamsTest instanceof ViewGroup.MarginLayoutParams)) {
            throw new RuntimeException("View must have a parent using MarginLayoutParams : " + view);
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutParamsTest;

        final UiConfig uiConfig = UiConfig.getInstance();

        // Each side is scaled separately through UiConfig before it is stored in the existing
        // params object.
        layoutParams.setMargins(
                uiConfig.scaleValueWithFallback(elementWithMargins.getMarginLeft()),
                uiConfig.scaleValueWithFallback(elementWithMargins.getMarginTop()),
                uiConfig.scaleValueWithFallback(elementWithMargins.getMarginRight()),
                uiConfig.scaleValueWithFallback(elementWithMargins.getMarginBottom())
        );
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {

        ViewGroup.LayoutParams layoutParamsTest = view.getLayoutParams();

        if (!(layoutParamsTest instanceof ViewGroup.MarginLayoutParams)) {
            throw new RuntimeException("View must have a parent using MarginLayoutParams : " + view);
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutParamsTest;

        layoutParams.setMargins(left, top, right, bottom);
    }

    /**
     * Reassigns the changed params so the view lays itself out again. The view must already have
     * params, or the width assignment throws NullPointerException.
     */
    public static void setViewDimensions(View view, int horizontal, int vertical) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = horizontal;
        layoutParams.height = vertical;
        view.setLayoutParams(layoutParams);
    }
}
