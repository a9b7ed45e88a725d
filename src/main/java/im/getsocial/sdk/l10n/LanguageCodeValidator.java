package im.getsocial.sdk.l10n;

import im.getsocial.sdk.core.util.Check;

/**
 * Maps a language code to one the SDK has strings for.
 */
public final class LanguageCodeValidator {
  private LanguageCodeValidator() {
  }

  /**
   * A supported code is returned as is, a regional or bare code of a supported one gives that one
   * (for example "zh-CN" gives "zh-Hans"), and anything else throws IllegalArgumentException.
   */
  public static String validate(String languageCode) {
    if (LocalizationUtils.isLanguageCodeDirectlySupported(languageCode)) {
      return languageCode;
    }
    String fallbackLanguageCode = LocalizationUtils.findFallbackLanguageCode(languageCode);
    // A null fallback is the failed condition here. The message names the rejected code, e.g.
    // "Language code xx is not supported".
    Check.Argument.is(Check.notNull(fallbackLanguageCode), "Language code " + languageCode + " is not supported");
    return fallbackLanguageCode;
  }
}
