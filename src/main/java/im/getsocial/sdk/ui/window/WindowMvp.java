/*
 * Declares the contract between a window that hosts stacked content screens and its presenter: the
 * view swaps content with an animation mode, shows the back button, sets the title and tears down
 * its overlay.
 */
package im.getsocial.sdk.ui.window;

import im.getsocial.sdk.ui.internal.UiContext;
import im.getsocial.sdk.ui.mvp.Mvp;

public final class WindowMvp {
  public static abstract class View extends Mvp.View<Presenter> {
    public View(UiContext context) {
      super(context);
    }

    public abstract void destroyWindowOverlayFrame();

    public abstract void replaceContentView(WindowContentMvp.View contentView, AnimationMode animationMode);

    public abstract void showBackButton(boolean visible);

    public abstract void setTitle(String title);

    /**
     * WindowPresenter uses INCOMING for a push, OUTGOING for going back, and NO_ANIMATION for a
     * replace or restore.
     */
    enum AnimationMode {
      INCOMING, OUTGOING, NO_ANIMATION
    }
  }

  public static abstract class Presenter extends Mvp.Presenter<View> {
    public Presenter(View window) {
      super(window);
    }

    public abstract void onClose(boolean saveState);

    public abstract boolean onBackPressed();

    public abstract void onRestore();

    public abstract void pushPresenter(WindowContentMvp.Presenter presenter);
  }
}
