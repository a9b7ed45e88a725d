/*
 * Hosts a sequence of content views inside a full-screen Dialog laid over the current activity,
 * styled from the UiConfig model. The first replaceContentView call (or the first after a
 * teardown) builds the dialog and frame through initWindowFrame, shows it and plays the window-in
 * animation. Later calls swap content inside the open frame: forward swaps keep the old view
 * hidden for going back, and backward swaps destroy it. Two fields track the swap: _currentView is
 * the presented content object, and _contentView is the Android view shown in the container.
 * destroyWindowOverlayFrame animates the window out, dismisses the dialog and clears it, so the
 * next replaceContentView builds a new frame.
 */
package im.getsocial.sdk.ui.window;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.configuration.model.UiButton;
import im.getsocial.sdk.ui.configuration.model.UiHeader;
import im.getsocial.sdk.ui.configuration.model.UiWindow;
import im.getsocial.sdk.ui.internal.UiContext;
import im.getsocial.sdk.ui.temp.AssetButton;
import im.getsocial.sdk.ui.temp.ViewHelper;
import im.getsocial.sdk.ui.util.ContentAnimator;
import im.getsocial.sdk.ui.util.WindowAnimator;
import im.getsocial.sdk.ui.views.LoadingIndicator;
import im.getsocial.sdk.ui.views.UiStyle;

/**
 * Window shown in an overlay dialog that hosts the current content view.
 */
public class WindowView extends WindowMvp.View {
    AssetButton _buttonBack;
    /**
     * Content object that receives the lifecycle callbacks; it is set before any animation starts
     * and is null after destroyWindowOverlayFrame.
     */
    WindowContentMvp.View _currentView;
    RelativeLayout _contentViewContainerLayout;
    /**
     * Null until initWindowFrame runs and again after the teardown posted by
     * destroyWindowOverlayFrame; together with isShowing it decides whether replaceContentView
     * swaps or builds.
     */
    private Dialog _screenOverlayFrame;
    /**
     * Android view currently on screen in the container; animated swaps only update it at
     * animation end, so during an animation it still points at the outgoing view.
     */
    private View _contentView;
    private TextView _titleView;
    private View _windowLayout;
    private View _layoutWindowFrame;
    private WindowMvp.Presenter _presenter;


    public WindowView(UiContext uiContext) {
        super(uiContext);
    }

    @Override
    public void replaceContentView(final WindowContentMvp.View contentView, AnimationMode animation) {
        // An open, showing dialog means a swap inside the existing frame; otherwise the frame is
        // built (or reused if it exists but is hidden) and shown.
        if (isBeingShown()) {
            hideLoading();
            if (animation == AnimationMode.INCOMING) {
                // Going forward keeps the previous view on the back stack: it is only told it is
                // hidden, and its Android view stays in the container, set to GONE when the
                // animation ends.
                if (_currentView != null) {
                    _currentView.onViewHideToBackStack();
                }
                setCurrentView(contentView);
                animateIncomingView(_currentView.getContentView());
                _currentView.onViewPresented();
            } else if (animation == AnimationMode.OUTGOING) {
                // Going back discards the previous view, so it is destroyed here and its Android
                // view is removed from the container when the animation ends.
                if (_currentView != null) {
                    _currentView.onViewDestroyed();
                }
                setCurrentView(contentView);
                animateOutgoingView(_currentView.getContentView());
                _currentView.onViewPresentedFromHistory();
            } else if (animation == AnimationMode.NO_ANIMATION) {
                setCurrentView(contentView);
                // Without animation the old view is removed at once and the new one takes the
                // whole container.
                _contentViewContainerLayout.removeView(_contentView);
                _contentView = _currentView.getContentView();
                _contentViewContainerLayout.addView(_contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                _currentView.onViewPresented();
            }
        } else {
            setCurrentView(contentView);
            // Must run before addView below, because it creates _contentViewContainerLayout; if a
            // hidden dialog still exists it does nothing and the old layout is reused.
            initWindowFrame(getUIContext().getActivity());
            _contentViewContainerLayout.addView(_currentView.getContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            _contentView = _currentView.getContentView();
            showWindowOverlayFrame(getUIContext().getActivity());
            // A view shown before (a restore) comes back as from history, so it does not load again.
            if (_currentView._presented) {
                _currentView.onViewPresentedFromHistory();
            } else {
                _currentView.onViewPresented();
            }
        }
        // Runs after every kind of swap; it needs _layoutWindowFrame, so it must follow frame
        // creation.
        hideKeyboard();
    }

    /**
     * Links the content view back to this window so it can call into it.
     */
    private void setCurrentView(WindowContentMvp.View view) {
        _currentView = view;
        _currentView.setParentView(this);
    }

    public void showLoading() {
        // The indicator is placed on the frame, so this needs initWindowFrame to have run first.
        LoadingIndicator.showInView(_layoutWindowFrame);
    }

    public void hideLoading() {
        LoadingIndicator.hideInView(_layoutWindowFrame);
    }

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the frame's window token, so any keyboard open in the dialog is closed.
        inputManager.hideSoftInputFromWindow(_layoutWindowFrame.getWindowToken(), 0);
    }

    @Override
    public void destroyWindowOverlayFrame() {

        // Locks on this, like initWindowFrame, so building and tearing down the frame cannot run
        // at the same time.
        synchronized (this) {
            if (_currentView != null) {
                _currentView.onViewDestroyed();
            }
            // The content is released at once, while the dialog itself stays until the
            // out-animation has finished.
            _currentView = null;
            // Without a dialog there is nothing to animate, and only the current view is
            // destroyed.
            if (_screenOverlayFrame != null) {
                animateWindowOut(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The teardown is posted to a Handler on the calling thread's looper, so
                        // it runs after the animation callback has returned.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                _contentViewContainerLayout.removeAllViews();
                                _screenOverlayFrame.setOnDismissListener(null);
                                _screenOverlayFrame.dismiss();
                                // Clearing the dialog makes isBeingShown false and passes
                                // initWindowFrame's null check, so the next replaceContentView
                                // builds a new frame.
                                _screenOverlayFrame = null;
                                // Drops the frame's background drawable before the frame reference
                                // is released.
                                if (_layoutWindowFrame.getBackground() != null) {
                                    ViewHelper.viewSetBackground(_layoutWindowFrame, null);
                                }
                                _layoutWindowFrame = null;
                            }
                        });
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }
    }

    @Override
    public void showBackButton(boolean show) {
        // INVISIBLE rather than GONE keeps the button's space in the header, so the title does not
        // move when the button hides.
        _buttonBack.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setTitle(String title) {
        _titleView.setText(title);
    }

    @Override
    public void setPresenter(WindowMvp.Presenter presenter) {
        _presenter = presenter;
    }

    private void showWindowOverlayFrame(Activity activity) {
        // The dialog is shown non-focusable and given the activity's system UI visibility first;
        // focus is only restored after show() below.
        _screenOverlayFrame.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // getWindowSystemUiVisibility needs API 16, so older devices skip copying the flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            _screenOverlayFrame.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        }
        _screenOverlayFrame.show();

        // The dismiss listener is attached only after show(), so it fires on a later dismissal and
        // reports the close to the presenter; destroyWindowOverlayFrame removes it before its own
        // dismissal, which would otherwise drop the state saved by onClose(true).
        _screenOverlayFrame.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                _presenter.onClose(false);
            }
        });

        // Makes the dialog focusable again now that it is on screen, then re-applies the activity
        // window's own attributes to its decor view.
        _screenOverlayFrame.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(activity.getWindow().getDecorView(), activity.getWindow().getAttributes());

        // Runs last, once the dialog is visible and its views are attached.
        animateWindowIn();
    }

    /**
     * Adds the new view above the current one, and ContentAnimator moves from _contentView to it;
     * _contentView changes only when the animation ends.
     */
    private void animateIncomingView(final View incommingContentView) {
        final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The old view is hidden, not removed, so animateOutgoingView can find it still
                // attached when the user goes back.
                _contentView.setVisibility(View.GONE);
                _contentView = incommingContentView;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };

        _contentViewContainerLayout.addView(incommingContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ContentAnimator.animateIn(_contentView, incommingContentView, animatorListener);

    }

    /**
     * contentView is the earlier view being returned to; it is placed under the current view, and
     * the current view is removed when the animation ends.
     */
    private void animateOutgoingView(final View contentView) {
        final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                _contentViewContainerLayout.removeView(_contentView);
                _contentView = contentView;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        };
        // Views left on the back stack were set to GONE at the end of their incoming animation.
        contentView.setVisibility(View.VISIBLE);
        // After a restore only the top view was put back into the container.
        if (contentView.getParent() == null) {
            // Index 0 puts the returning view beneath the view that is animating out.
            _contentViewContainerLayout.addView(contentView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ContentAnimator.animateOut(contentView, _contentView, animatorListener);
    }

    /**
     * Builds the frame once per dialog; the UiConfig values are applied to the found views before
     * prepareDialogWindow, which attaches the layout to the dialog.
     */
    private void initWindowFrame(Activity activity) {
        synchronized (this) {
            if (_screenOverlayFrame == null) {
                _screenOverlayFrame = createDialog(activity);
                _windowLayout = LayoutInflater.from(activity).inflate(R.layout.window_frame, null);

                _layoutWindowFrame = _windowLayout.findViewById(R.id.layoutWindowFrame);
                View layoutHeader = _windowLayout.findViewById(R.id.layoutHeader);
                _contentViewContainerLayout = (RelativeLayout) _windowLayout.findViewById(R.id.layoutContent);
                AssetButton buttonClose = (AssetButton) _windowLayout.findViewById(R.id.buttonClose);
                _buttonBack = (AssetButton) _windowLayout.findViewById(R.id.buttonBack);
                _titleView = (TextView) _windowLayout.findViewById(R.id.titleViewWindowTitle);
                _titleView.setGravity(Gravity.CENTER);

                UiConfig uiConfig = UiConfig.getInstance();
                UiWindow uiWindow = uiConfig.getModel().getUiElements().getWindow();

                // The tint colors the whole-screen layout around the frame; the frame gets its own
                // background in setupWindowFrame.
                _windowLayout.setBackgroundColor(uiWindow.getTintColor().getColor());

                setupWindowFrame(activity, _layoutWindowFrame);
                setupContentViewContainer(_contentViewContainerLayout);
                setupWindowHeader(layoutHeader);
                setupBackButton(_buttonBack);
                setupCloseButton(buttonClose);
                setupTitle(_titleView);

                // Must come after the views are set up, since it sets the layout as the dialog's
                // content.
                prepareDialogWindow(_windowLayout, activity);
            }
        }
    }

    private Dialog createDialog(Activity activity) {
        // Overriding onBackPressed sends the system back key to the presenter instead of Dialog's
        // default handling.
        return new Dialog(activity) {

            @Override
            public void onBackPressed() {
                _presenter.onBackPressed();
            }
        };
    }

    private boolean isBeingShown() {
        return _screenOverlayFrame != null && _screenOverlayFrame.isShowing();
    }

    private void prepareDialogWindow(View windowLayout, Activity activity) {

        // Android requires requestWindowFeature before setContentView, so this order must stay.
        _screenOverlayFrame.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _screenOverlayFrame.setContentView(windowLayout);

        Window window = _screenOverlayFrame.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            // Fullscreen and dimming are cleared first; fullscreen is added back below only when
            // the activity itself is fullscreen.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setWindowAnimations(android.R.style.Animation);
            // A transparent window background leaves only the inflated layout visible over the
            // activity.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Matching the activity keeps the status bar hidden when the game runs fullscreen.
            if (isInFullscreen(activity)) {
                windowLayout.setFitsSystemWindows(false);
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    private void setupTitle(TextView titleView) {
        UiStyle.styleWith(getContext()).setTextViewStyle(titleView, UiConfig.getInstance().getModel().getUiElements().getTitle().getTextStyleId());
    }

    private void setupWindowFrame(Activity activity, View layoutWindowFrame) {
        UiConfig uiConfig = UiConfig.getInstance();
        UiWindow uiWindow = uiConfig.getModel().getUiElements().getWindow();

        // Half the gap between base design height and window height goes above and below the
        // frame; for example base 1000 and window 800 leave 200 raw units, scaled and then halved
        // by integer division, and a window taller than the base gives negative margins.
        int verticalMargin = uiConfig.scaleRawValue(uiConfig.getModel().getBaseDesign().getHeight().getRawValue() - uiWindow.getHeight().getRawValue()) / 2;

        Drawable bgImage;
        // A configured background image takes precedence over the plain background color.
        if (uiWindow.getBgImage() != null) {
            bgImage = uiConfig.getBitmapDrawable(activity, uiWindow.getBgImage());

        } else {
            bgImage = new ColorDrawable(uiWindow.getBgColor().getColor());
        }

        int width = uiConfig.scaleValueWithFallback(uiWindow.getWidth());
        int height = uiConfig.scaleValueWithFallback(uiWindow.getHeight());

        ViewHelper.viewSetBackground(layoutWindowFrame, bgImage);

        ViewHelper.setMargins(layoutWindowFrame, 0, verticalMargin, 0, verticalMargin);
        ViewHelper.setViewDimensions(layoutWindowFrame, width, height);
    }

    private boolean isInFullscreen(Activity activity) {
        // True only when the activity window's flags include FLAG_FULLSCREEN.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    private void setupContentViewContainer(RelativeLayout contentViewContainerLayout) {
        UiConfig uiConfig = UiConfig.getInstance();

        // The configured content margins are applied as padding inside the container, so every
        // content view added to it is inset the same way.
        contentViewContainerLayout.setPadding(uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getContent().getMarginLeft()),
                uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getContent().getMarginTop()),
                uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getContent().getMarginRight()),
                uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getContent().getMarginBottom()));
    }

    private void setupCloseButton(AssetButton buttonClose) {
        UiConfig uiConfig = UiConfig.getInstance();
        UiButton closeButton = uiConfig.getModel().getUiElements().getCloseButton();
        ViewHelper.setViewDimensions(buttonClose, uiConfig.scaleValueWithFallback(closeButton.getWidth()), uiConfig.scaleValueWithFallback(closeButton.getHeight()));
        buttonClose.setBitmaps(closeButton.getBgImageNormal(), closeButton.getBgImagePressed());
        ViewHelper.setMargins(buttonClose, closeButton);

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button reports the close to the presenter the same way the dialog's
                // dismiss listener does.
                _presenter.onClose(false);
            }
        });
    }

    private void setupBackButton(AssetButton buttonBack) {
        UiConfig uiConfig = UiConfig.getInstance();
        UiButton backButton = uiConfig.getModel().getUiElements().getBackButton();
        ViewHelper.setViewDimensions(buttonBack, uiConfig.scaleValueWithFallback(backButton.getWidth()), uiConfig.scaleValueWithFallback(backButton.getHeight()));
        buttonBack.setBitmaps(backButton.getBgImageNormal(), backButton.getBgImagePressed());
        ViewHelper.setMargins(buttonBack, backButton);

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back button goes through the same presenter call as the system
                // back key handled in createDialog.
                _presenter.onBackPressed();
            }
        });


    }

    private void setupWindowHeader(View layoutHeader) {
        UiConfig uiConfig = UiConfig.getInstance();

        UiHeader header = uiConfig.getModel().getUiElements().getHeader();
        // The header spans the frame's full width; only its height comes from the configuration.
        ViewHelper.setViewDimensions(layoutHeader, ViewGroup.LayoutParams.MATCH_PARENT, uiConfig.scaleValueWithFallback(header.getHeight()));
        layoutHeader.setBackgroundColor(header.getBgColor().getColor());
    }


    /**
     * Builds a new WindowAnimator from the scaled window size and the configured animation style,
     * then animates both the outer layout and the frame.
     */
    private void animateWindowIn() {
        UiConfig uiConfig = UiConfig.getInstance();

        int width = uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getWindow().getWidth());
        int height = uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getWindow().getHeight());
        WindowAnimator windowAnimator = new WindowAnimator(width, height);
        windowAnimator.setAnimation(uiConfig.getModel().getUiElements().getWindow().getAnimationStyle(), WindowAnimator.DEFAULT_DURATION);
        windowAnimator.animateIn(_windowLayout, _layoutWindowFrame);
    }

    /**
     * Uses the same size and style as animateWindowIn, and the listener's onAnimationEnd starts
     * the dialog teardown.
     */
    private void animateWindowOut(Animation.AnimationListener animationListener) {
        UiConfig uiConfig = UiConfig.getInstance();
        int width = uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getWindow().getWidth());
        int height = uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getWindow().getHeight());
        WindowAnimator windowAnimator = new WindowAnimator(width, height);
        windowAnimator.setAnimation(uiConfig.getModel().getUiElements().getWindow().getAnimationStyle(), WindowAnimator.DEFAULT_DURATION);
        windowAnimator.animateOut(_windowLayout, _layoutWindowFrame, animationListener);
    }
}
