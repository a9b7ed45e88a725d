package im.getsocial.sdk.ui.configuration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.configuration.model.BaseDesign;
import im.getsocial.sdk.ui.configuration.model.ScalableNumber;
import im.getsocial.sdk.ui.configuration.model.TextStyle;
import im.getsocial.sdk.ui.configuration.model.TextStyleId;
import im.getsocial.sdk.ui.configuration.model.UiConfigurationModel;
import im.getsocial.sdk.ui.views.UiStyle;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;

/**
 * The loaded UI configuration and the scale that turns its base-design values into screen pixels.
 */
public class UiConfig {

  /**
   * _model is null until the first init, so every method that reads it needs init to have run.
   */
  private static final UiConfig _instance = new UiConfig();

  private UiConfigurationModel _model;
  /**
   * Screen pixels per base-design pixel.
   */
  private float _scale = 1f;
  /**
   * Screen pixels per sp, to hand TextView.setTextSize a value in sp.
   */
  private float _scaledDensity = 1f;

  private UiConfig() {
  }

  public static UiConfig getInstance() {
    return _instance;
  }

  /**
   * Reads R.raw.default_configuration and works out the scale for the current screen. Each call
   * reloads, so the scale follows the screen's current orientation; UiStyle's cached default avatar
   * and badge, which are scaled, are dropped so they are rebuilt with it.
   */
  public void init(Context context) {
    InputStream inputStream = context.getResources().openRawResource(R.raw.default_configuration);
    try {
      // If this throws, the stream is still closed, _model keeps its previous value and the scale
      // is not recomputed.
      _model = UiConfigurationSerialization.deserialize(inputStream);
    } finally {
      try {
        inputStream.close();
      } catch (IOException ignored) {
        // nothing left to read
      }
    }
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // Must follow the deserialize, since the scale comes from the base design just read.
    _scale = calculateScale(_model.getBaseDesign(), displayMetrics);
    // scaledDensity includes the user's font-size setting, which scaleTextSize divides back out.
    _scaledDensity = displayMetrics.scaledDensity;
    UiStyle.clearCaches();
  }

  public UiConfigurationModel getModel() {
    return _model;
  }

  /**
   * With screen-size scaling the base design is fitted inside the screen, so a 320x480 design on a
   * 640x1000 screen gets a scale of 2. With constant physical size the scale is the screen's dpi
   * over the design's ppi.
   */
  private static float calculateScale(BaseDesign baseDesign, DisplayMetrics displayMetrics) {
    // A null ppi falls back to fitting the screen even in constant-physical-size mode. For
    // example, a 480 dpi screen with a 160 ppi design gives a scale of 3.
    if (baseDesign.getScaleMode() == BaseDesign.ScaleMode.CONSTANT_PHYSICAL_SIZE && baseDesign.getPpi() != null) {
      return (float) displayMetrics.densityDpi / baseDesign.getPpi().getRawValue();
    }
    // These are float divisions, so a zero design width gives Infinity here and the height alone
    // decides the scale.
    float widthScale = (float) displayMetrics.widthPixels / baseDesign.getWidth().getRawValue();
    float heightScale = (float) displayMetrics.heightPixels / baseDesign.getHeight().getRawValue();
    return Math.min(widthScale, heightScale);
  }

  public int scaleRawValue(float rawValue) {
    // Math.round rounds halves up, so a raw 0.75 at scale 2 gives 1.5, which rounds to 2.
    return Math.round(rawValue * _scale);
  }

  /**
   * A value the configuration leaves out scales to 0.
   */
  public int scaleValueWithFallback(@Nullable ScalableNumber number) {
    return number == null ? 0 : scaleRawValue(number.getRawValue());
  }

  /**
   * For sizes written in the code, which are base-design pixels as well.
   */
  public int scaleHardcodedValue(float value) {
    return scaleRawValue(value);
  }

  /**
   * For image sizes and nine-patch insets; kept as a float so the caller decides the rounding.
   */
  public float scaleResizableImageHardcodedValue(float value) {
    return value * _scale;
  }

  /**
   * Returns sp, the unit TextView.setTextSize(float) takes.
   */
  public float scaleTextSize(int rawSize) {
    // TextView multiplies sp by scaledDensity again, so the result is rawSize * _scale pixels
    // whatever the font-size setting. For example, 14 at scale 2 with scaledDensity 3 gives 9.33
    // sp, which is 28 px.
    return rawSize * _scale / _scaledDensity;
  }

  /**
   * Returns pixels, the unit Paint.setTextSize takes.
   */
  public float getScaledTextSizeInPixels(TextStyle textStyle) {
    // Not divided by scaledDensity, because Paint takes pixels directly.
    return textStyle.getRawSize() * _scale;
  }

  public float getScaledStrokeSize(TextStyle textStyle) {
    // Stroke sizes and offsets are base-design pixels, like all other sizes.
    return textStyle.getStrokeSize() * _scale;
  }

  public float getScaledStrokeXOffset(TextStyle textStyle) {
    return textStyle.getStrokeOffsetX() * _scale;
  }

  public float getScaledStrokeYOffset(TextStyle textStyle) {
    return textStyle.getStrokeOffsetY() * _scale;
  }

  public TextStyle getTextStyle(TextStyleId textStyleId) {
    return _model.getTextStyles().get(textStyleId);
  }

  /**
   * Null when the name is null or the image cannot be read.
   */
  @Nullable
  public Drawable getBitmapDrawable(Context context, @Nullable String imageName) {
    // The fallback is null, so a missing or undecodable image gives null.
    Bitmap bitmap = getBitmap(context, imageName, null);
    return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
  }

  /**
   * Reads assets/&lt;assets base path&gt;&lt;name&gt; unscaled. Never throws: a null name, a
   * missing file or one that does not decode gives the fallback.
   */
  public Bitmap getBitmap(Context context, @Nullable String imageName, @Nullable Bitmap fallback) {
    if (imageName == null) {
      return fallback;
    }
    Bitmap bitmap = null;
    try {
      // Plain concatenation, so the base path must end with its own separator, e.g. "images/" +
      // "a.png".
      InputStream inputStream = context.getAssets().open(_model.getAssetsBasePath() + imageName);
      try {
        // decodeStream returns null for data it cannot decode, which the check below turns into
        // the fallback.
        bitmap = BitmapFactory.decodeStream(inputStream);
      } finally {
        // If close fails after a successful decode, the decoded bitmap is still returned, because
        // it was assigned before the close.
        inputStream.close();
      }
    } catch (IOException ignored) {
      // the fallback is used
    }
    return bitmap == null ? fallback : bitmap;
  }

  /**
   * Like getBitmap, with a transparent 1x1 image as the fallback.
   */
  public Bitmap getBitmapOrFallback(Context context, @Nullable String imageName) {
    // The fallback bitmap is created before the lookup, on every call, even when the image is
    // found.
    return getBitmap(context, imageName, Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8));
  }

  /**
   * No configuration key turns input suggestions off, so they stay on.
   */
  public boolean isSuggestionsEnabled() {
    return true;
  }
}
