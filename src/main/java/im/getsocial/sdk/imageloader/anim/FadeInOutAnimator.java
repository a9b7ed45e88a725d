/*
 * Shows bitmaps with the platform fade-in animation over 200 ms.
 */
package im.getsocial.sdk.imageloader.anim;

public class FadeInOutAnimator extends Animator {

  @Override
  protected long duration() {
    return 200;
  }

  @Override
  protected int animation() {
    return android.R.anim.fade_in;
  }
}
