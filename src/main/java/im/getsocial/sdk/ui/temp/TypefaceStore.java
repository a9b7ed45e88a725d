package im.getsocial.sdk.ui.temp;

import android.content.Context;
import android.graphics.Typeface;

import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.configuration.model.TextStyle;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the fonts named in text styles from the configured assets, each file once.
 */
public final class TypefaceStore {

  /**
   * Keyed by asset path, so a font is read once however many styles name it.
   */
  private static final Map<String, Typeface> _typefaces = new HashMap<>();

  private TypefaceStore() {
    // to prevent instantiation
  }

  /**
   * A style with no font gives Typeface.DEFAULT; a font file that cannot be opened throws.
   */
  public static Typeface getTypeface(Context context, TextStyle textStyle) throws IOException {
    String fontName = textStyle.getFontName();
    if (fontName == null) {
      return Typeface.DEFAULT;
    }
    // Plain concatenation with no separator added, e.g. "fonts/" and "Roboto.ttf" give
    // "fonts/Roboto.ttf".
    String path = UiConfig.getInstance().getModel().getAssetsBasePath() + fontName;
    // HashMap is not thread-safe, and the lock also makes lookup, load and put one step, so two
    // threads never load the same font at once.
    synchronized (_typefaces) {
      Typeface typeface = _typefaces.get(path);
      if (typeface == null) {
        // Opened first so a missing file is reported as an IOException; createFromAsset would
        // throw a RuntimeException instead.
        context.getAssets().open(path).close();
        typeface = Typeface.createFromAsset(context.getAssets(), path);
        // Only fonts that loaded are cached, so a failed font is tried again on the next call.
        _typefaces.put(path, typeface);
      }
      return typeface;
    }
  }

  /**
   * Never throws: any font that cannot be loaded gives Typeface.DEFAULT.
   */
  public static Typeface getTypefaceSafe(Context context, TextStyle textStyle) {
    try {
      return getTypeface(context, textStyle);
    } catch (Exception exception) {
      return Typeface.DEFAULT;
    }
  }
}
