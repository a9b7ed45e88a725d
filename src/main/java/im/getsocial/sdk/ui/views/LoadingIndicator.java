/*
 * Shows a translucent black overlay with a spinning image over a ViewGroup, using static helpers
 * to add and remove it. showInView looks for an existing overlay through a shared private tag, so
 * repeated calls reuse one overlay instead of stacking new ones, and it always brings the overlay
 * to the front. hideInView removes the overlay found the same way. Both helpers do nothing for a
 * view that is not a ViewGroup, and showInView then returns null. The overlay's own click listener
 * consumes taps so that views underneath do not receive them.
 */
package im.getsocial.sdk.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.temp.ViewHelper;

public class LoadingIndicator extends FrameLayout implements View.OnClickListener {

    /**
     * A single Object instance used as the tag; Object equality is identity, so findViewWithTag
     * matches only views that were tagged with this exact object.
     */
    private static final Object TAG = new Object();
    /**
     * Side length of the spinner image, scaled through UiConfig before use.
     */
    private static final float LOADING_WIDTH_HEIGHT = 36.0f;

    public LoadingIndicator(Context context) {
        super(context);
        init();
    }

    public LoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public LoadingIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public static LoadingIndicator showInView(View view) {
        LoadingIndicator loadingIndicator = null;

        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;

            loadingIndicator = getFromView(viewGroup);
            if (loadingIndicator == null) {
                loadingIndicator = new LoadingIndicator(view.getContext());
                loadingIndicator.setTag(TAG);
                // MATCH_PARENT in both directions makes the overlay cover the whole parent.
                viewGroup.addView(loadingIndicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Also runs when an existing overlay is reused, so it stays above any views added
            // after it.
            loadingIndicator.bringToFront();
        }

        return loadingIndicator;
    }

    public static void hideInView(View view) {
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;

            LoadingIndicator loadingIndicator = getFromView(viewGroup);
            if (loadingIndicator != null) {
                viewGroup.removeView(loadingIndicator);
            }
        }
    }

    private static LoadingIndicator getFromView(ViewGroup viewGroup) {
        // findViewWithTag searches the group itself and all its descendants.
        return (LoadingIndicator) viewGroup.findViewWithTag(TAG);
    }

    private void init() {
        setOnClickListener(this);
        setBackgroundColor(Color.BLACK);
        // The alpha applies to the whole layout, so the spinner image is drawn at 0.2 opacity as
        // well.
        setAlpha(0.2f);

        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(UiConfig.getInstance().scaleHardcodedValue(LOADING_WIDTH_HEIGHT), UiConfig.getInstance().scaleHardcodedValue(LOADING_WIDTH_HEIGHT));
        imageLayoutParams.gravity = Gravity.CENTER;

        // Passing the height spec as both dimensions makes the image square, sized by its height.
        ImageView indicatorImage = new ImageView(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
            }
        };
        indicatorImage.setLayoutParams(imageLayoutParams);

        ViewHelper.viewSetBackground(indicatorImage, UiConfig.getInstance().getBitmapDrawable(getContext(), UiConfig.getInstance().getModel().getUiElements().getLoadingIndicator().getBgImageFileName()));
        addView(indicatorImage);

        // start rotation animation
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(1024);
        rotate.setRepeatCount(Animation.INFINITE);
        indicatorImage.startAnimation(rotate);
    }

    @Override
    public void onClick(View v) {
        // Dummy to prevent 'activity' clicks
    }

}
