package im.getsocial.sdk.invites;

import im.getsocial.sdk.core.util.TextUtils;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Immutable text in several languages, keyed by language code. Lookups fall back to "en".
 */
public class LocalizableText {

  private static final String DEFAULT_LANGUAGE = "en";

  private final Map<String, String> _localizedValues;

  /**
   * A plain text is stored as the "en" value, the one every lookup falls back to.
   */
  LocalizableText(String defaultValue) {
    _localizedValues = new HashMap<>();
    _localizedValues.put(DEFAULT_LANGUAGE, defaultValue);
  }

  /**
   * The map is copied, so later changes to it do not reach this text.
   */
  public LocalizableText(Map<String, String> localizedValues) {
    _localizedValues = new HashMap<>(localizedValues);
  }

  /**
   * The text for the language; a missing or blank one gives the "en" text, which may be null.
   */
  @Nullable
  public String getLocalizedValue(String languageCode) {
    String value = _localizedValues.get(languageCode);
    // Blank means empty after trimming, e.g. "  " stored for "fr" gives the "en" text.
    return TextUtils.isEmptyTrimmed(value) ? _localizedValues.get(DEFAULT_LANGUAGE) : value;
  }

  /**
   * Returns the internal map itself, not a copy; changing it would change this text.
   */
  Map<String, String> getRawLocalizedValues() {
    return _localizedValues;
  }

  @Override
  public int hashCode() {
    // Built from the same map as equals, so equal texts have equal hashes.
    return _localizedValues.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    return _localizedValues.equals(((LocalizableText) obj)._localizedValues);
  }
}
