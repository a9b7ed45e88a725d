/*
 * Base for the animation used when a loaded bitmap is shown: subclasses supply an animation
 * resource id and a duration, and show sets the bitmap and then starts that animation on the view.
 */
package im.getsocial.sdk.imageloader.anim;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public abstract class Animator {

  public final void show(Bitmap bitmap, ImageView imageView) {
    Animation incomingAnimation = AnimationUtils.loadAnimation(imageView.getContext(), animation());
    incomingAnimation.setDuration(duration());

    imageView.setImageBitmap(bitmap);
    imageView.startAnimation(incomingAnimation);
  }

  protected abstract int animation();

  protected abstract long duration();
}
