package im.getsocial.sdk.ui.temp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.configuration.model.TextStyle;
import im.getsocial.sdk.ui.configuration.model.UiInsets;
import im.getsocial.sdk.ui.views.UiStyle;

import javax.annotation.Nullable;

/**
 * A button drawn with images from the configured assets: one for its resting state and one for
 * when it is pressed. Its text can sit lower or higher in each state.
 */
public class AssetButton extends Button {
  private int _textYOffsetNormal;
  private int _textYOffsetPressed;

  public AssetButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Either name may be null; with no image at all the button keeps the background it has.
   */
  public void setBitmaps(@Nullable String normal, @Nullable String pressed) {
    UiConfig uiConfig = UiConfig.getInstance();
    setStateBackground(uiConfig.getBitmapDrawable(getContext(), normal), uiConfig.getBitmapDrawable(getContext(), pressed));
  }

  /**
   * An image with insets is stretched as a nine-patch between them; one without insets is used as
   * a plain image.
   */
  public void set9Bitmaps(@Nullable String normal, @Nullable UiInsets normalInsets, @Nullable String pressed, @Nullable UiInsets pressedInsets) {
    setStateBackground(createDrawable(normal, normalInsets), createDrawable(pressed, pressedInsets));
  }

  /**
   * A null style leaves the text as it is.
   */
  public void setTextStyle(@Nullable TextStyle textStyle) {
    if (textStyle != null) {
      UiStyle.styleWith(getContext()).setTextViewStyle(this, textStyle);
    }
  }

  /**
   * Offsets in pixels, positive downwards.
   */
  public void setTextYOffsets(int normal, int pressed) {
    _textYOffsetNormal = normal;
    _textYOffsetPressed = pressed;
    // Redraw so the new offsets apply without waiting for a state change.
    invalidate();
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    // The text offset depends on the pressed state, so the text is drawn again when it changes.
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The background is drawn before onDraw, so only the text moves.
    canvas.save();
    // The pressed offset applies while pressed and the normal one otherwise, e.g. 0 and 4 drop the
    // text 4 pixels on press.
    canvas.translate(0, isPressed() ? _textYOffsetPressed : _textYOffsetNormal);
    super.onDraw(canvas);
    // Restoring keeps the translation from carrying into later drawing on this canvas.
    canvas.restore();
  }

  @Nullable
  private Drawable createDrawable(@Nullable String name, @Nullable UiInsets insets) {
    // Insets alone are ignored; only a name together with insets becomes a nine-patch.
    if (name != null && insets != null) {
      return NinePatchDrawableManualPadding.createNinePatchWithCapInsets(getContext(), getResources(), name, insets);
    }
    return UiConfig.getInstance().getBitmapDrawable(getContext(), name);
  }

  private void setStateBackground(@Nullable Drawable normal, @Nullable Drawable pressed) {
    // If both images are null, the current background is kept, for set9Bitmaps as well.
    if (normal == null && pressed == null) {
      return;
    }
    StateListDrawable states = new StateListDrawable();
    // Pressed is added first because a StateListDrawable uses the first state that matches, and
    // the empty state set matches every state.
    if (pressed != null) {
      states.addState(new int[]{android.R.attr.state_pressed}, pressed);
    }
    if (normal != null) {
      states.addState(new int[]{}, normal);
    }
    ViewHelper.viewSetBackground(this, states);
  }
}
