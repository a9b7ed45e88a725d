/*
 * Builds enter and exit animations for a window view and its background from a chosen style,
 * starts them on request and reports how long they take. setAnimation, called from the constructor
 * with the style from UiConfig and DEFAULT_DURATION, fills four animation fields, and animateIn
 * and animateOut only read them. Scale pivots come from the window size given to the constructor,
 * so a later setAnimation call keeps the same pivot. With style NONE no animation runs and
 * listeners are called back at once.
 */
package im.getsocial.sdk.ui.util;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.configuration.model.AnimationStyle;

import javax.annotation.Nullable;

public class WindowAnimator {

    /**
     * Default length in milliseconds, used by the constructor.
     */
    public static final int DEFAULT_DURATION = 333;

    /**
     * Read by animateIn and animateOut to choose between running animations and the immediate
     * callback path.
     */
    private AnimationStyle _animationStyle = AnimationStyle.NONE;

    @Nullable
    private Animation _animationIn;
    @Nullable
    private Animation _animationOut;
    @Nullable
    private Animation _backgroundAnimationIn;
    @Nullable
    private Animation _backgroundAnimationOut;

    /**
     * Window size in pixels, halved to put the scale pivot at the window centre.
     */
    private int _windowWidth;
    private int _windowHeight;

    public WindowAnimator(int width, int height) {
        _windowWidth = width;
        _windowHeight = height;
        setAnimation(UiConfig.getInstance().getModel().getUiElements().getWindow().getAnimationStyle(), DEFAULT_DURATION);
    }

    public void setAnimation(AnimationStyle style, int duration) {
        _animationStyle = style;
        // SCALE, FADE and FADE_AND_SCALE all fade the background and differ only in the window
        // animation; any other style clears all four fields.
        switch (style) {
            case SCALE:
                setWindowScaleAnimation(duration);
                setBackgroundFadeAnimation(duration);
                break;
            case FADE:
                setWindowFadeAnimation(duration);
                setBackgroundFadeAnimation(duration);
                break;
            case FADE_AND_SCALE:
                setWindowFadeAndScaleAnimation(duration);
                setBackgroundFadeAnimation(duration);
                break;
            default:
                setNoWindowAnimation();
                setNoBackgroundAnimation();
                break;
        }
    }

    public int animateIn(View backgroundView, View windowView) {
        return animateIn(backgroundView, windowView, null);
    }

    /**
     * Starts the background and window enter animations together and returns the window
     * animation's duration in milliseconds, 333 with the default. The listener is attached to the
     * window animation only, and a null listener replaces any listener set by an earlier call.
     */
    public int animateIn(View backgroundView, View windowView, @Nullable Animation.AnimationListener listener) {
        // With no animation, the listener gets start and end at once with a null animation
        // argument, and zero is returned.
        if (_animationStyle == AnimationStyle.NONE) {
            if (listener != null) {
                listener.onAnimationStart(null);
                listener.onAnimationEnd(null);
            }

            return 0;
        } else {
            if (_animationIn != null) {
                _animationIn.setAnimationListener(listener);
            }
            backgroundView.startAnimation(_backgroundAnimationIn);
            windowView.startAnimation(_animationIn);
            return (int) _animationIn.getDuration();
        }
    }

    public int animateOut(View backgroundView, View windowView) {
        return animateOut(backgroundView, windowView, null);
    }

    /**
     * Mirror of animateIn that uses the exit animations and returns the exit window animation's
     * duration.
     */
    public int animateOut(View backgroundView, View windowView, @Nullable Animation.AnimationListener listener) {
        if (_animationStyle == AnimationStyle.NONE) {
            if (listener != null) {
                listener.onAnimationStart(null);
                listener.onAnimationEnd(null);
            }

            return 0;
        } else {
            if (_animationOut != null) {
                _animationOut.setAnimationListener(listener);
            }
            backgroundView.startAnimation(_backgroundAnimationOut);
            windowView.startAnimation(_animationOut);
            return (int) _animationOut.getDuration();
        }
    }

    private void setNoWindowAnimation() {
        _animationIn = null;
        _animationOut = null;
    }

    private void setWindowScaleAnimation(int duration) {
        float fromX = 0f;
        float toX = 1f;
        float fromY = 0f;
        float toY = 1f;
        // Integer division happens before the float conversion, so a width of 101 gives a pivot of
        // 50, not 50.5. The six-argument ScaleAnimation treats the pivot as absolute pixels.
        float pivotX = _windowWidth / 2;
        float pivotY = _windowHeight / 2;
        _animationIn = new ScaleAnimation(fromX, toX, fromY, toY, pivotX, pivotY);
        _animationIn.setDuration(duration);
        _animationIn.setInterpolator(new DecelerateInterpolator());

        // The exit swaps from and to, shrinking back to zero, and it accelerates where the entry
        // decelerates.
        _animationOut = new ScaleAnimation(toX, fromX, toY, fromY, pivotX, pivotY);
        _animationOut.setDuration(duration);
        _animationOut.setInterpolator(new AccelerateInterpolator());
    }

    private void setWindowFadeAndScaleAnimation(int duration) {
        float fromAlpha = 0f;
        float toAlpha = 1f;
        Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        float fromX = 0f;
        float toX = 1f;
        float fromY = 0f;
        float toY = 1f;
        float pivotX = _windowWidth / 2;
        float pivotY = _windowHeight / 2;
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, pivotX, pivotY);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());

        // Passing false lets each child keep its own interpolator. The duration set on the set
        // applies to both children, so the scale animation needs no duration of its own.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setDuration(duration);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        _animationIn = animationSet;

        // The exit pair reuses the same ranges, reversed.
        alphaAnimation = new AlphaAnimation(toAlpha, fromAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        scaleAnimation = new ScaleAnimation(toX, fromX, toY, fromY, pivotX, pivotY);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());

        animationSet = new AnimationSet(false);
        animationSet.setDuration(duration);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        _animationOut = animationSet;
    }

    private void setWindowFadeAnimation(int duration) {
        float fromAlpha = 0f;
        float toAlpha = 1f;
        _animationIn = new AlphaAnimation(fromAlpha, toAlpha);
        _animationIn.setDuration(duration);
        _animationIn.setInterpolator(new AccelerateDecelerateInterpolator());

        _animationOut = new AlphaAnimation(toAlpha, fromAlpha);
        _animationOut.setDuration(duration);
        _animationOut.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void setNoBackgroundAnimation() {
        _backgroundAnimationIn = null;
        _backgroundAnimationOut = null;
    }

    /**
     * The background only fades, whatever the window style; all three animated styles use this.
     */
    private void setBackgroundFadeAnimation(int duration) {
        _backgroundAnimationIn = new AlphaAnimation(0f, 1f);
        _backgroundAnimationIn.setDuration(duration);
        _backgroundAnimationIn.setInterpolator(new AccelerateDecelerateInterpolator());

        _backgroundAnimationOut = new AlphaAnimation(1f, 0f);
        _backgroundAnimationOut.setDuration(duration);
        _backgroundAnimationOut.setInterpolator(new AccelerateDecelerateInterpolator());
    }
}
