package im.getsocial.sdk.ui.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Switch view content with a horizontal animation.
 * <p>
 * An {@link AnimatorSet} of two {@link ObjectAnimator}s is used.
 */
public class ContentAnimator {
    /**
     * Milliseconds, shared by both directions so forward and back transitions match.
     */
    private static final long ANIMATION_DURATION = 128L;

    /**
     * Animate in (new view comes in from the right, existing one leaves to the left).
     *
     * @param currentView      The existing view.
     * @param incomingView     The new view.
     * @param animatorListener Callback listeners.
     */
    public static void animateIn(final View currentView, final View incomingView, final Animator.AnimatorListener animatorListener) {

        // Both offsets use currentView's width, so the incoming view is assumed to be as wide as
        // the current one; a width of 0 before layout makes the move invisible.
        final ObjectAnimator exitTranslatorAnimator =
                ObjectAnimator.ofFloat(currentView, "translationX", 0, currentView.getWidth() * -1);

        // Starts exactly one width to the right so it stays edge to edge with the leaving view
        // during the slide.
        final ObjectAnimator enterTranslatorAnimator =
                ObjectAnimator.ofFloat(incomingView, "translationX", currentView.getWidth(), 0);


        final AnimatorSet animationSet = new AnimatorSet();

        animationSet.playTogether(exitTranslatorAnimator, enterTranslatorAnimator);

        // Set on the whole set so both animators share one curve and finish together.
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.addListener(animatorListener);

        animationSet.start();
    }

    /**
     * Animate out (current view comes back from the left, outgoing one leaves to the right).
     *
     * @param currentView      The view coming back.
     * @param outgoingView     The view leaving.
     * @param animatorListener Callback listeners.
     */
    public static void animateOut(final View currentView, final View outgoingView, final Animator.AnimatorListener animatorListener) {

        // Mirrors animateIn: the view that left to the left slides back from minus one width to 0.
        final ObjectAnimator exitTranslatorAnimator =
                ObjectAnimator.ofFloat(currentView, "translationX", currentView.getWidth() * -1, 0);

        final ObjectAnimator enterTranslatorAnimator =
                ObjectAnimator.ofFloat(outgoingView, "translationX", 0, currentView.getWidth());


        final AnimatorSet animationSet = new AnimatorSet();

        animationSet.playTogether(exitTranslatorAnimator, enterTranslatorAnimator);

        // Decelerate here against accelerate in animateIn, so the back motion eases into place.
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.addListener(animatorListener);

        animationSet.start();
    }
}
