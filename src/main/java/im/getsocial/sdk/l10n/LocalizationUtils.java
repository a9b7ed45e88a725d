/*
 * Answers two lookups over fixed language-code tables: whether a code appears verbatim in the
 * supported list, and which Chinese script code a regional or bare Chinese code falls back to.
 */
package im.getsocial.sdk.l10n;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public final class LocalizationUtils {
  static final String[] SUPPORTED_LANGUAGES = new String[] {
      "zh-Hans",
      "zh-Hant",
      "da",
      "nl",
      "en",
      "fr",
      "de",
      "is",
      "id",
      "it",
      "ja",
      "ko",
      "ms",
      "nb",
      "pl",
      "pt",
      "pt-br",
      "ru",
      "es",
      "sv",
      "tl",
      "tr",
      "uk",
      "vi"
  };

  private static final Map<String, List<String>> languageCodeFallbacks = new HashMap<>();

  static {
    languageCodeFallbacks.put("zh-Hans", Arrays.asList("zh", "zh-CN", "zh-SG"));
    languageCodeFallbacks.put("zh-Hant", Arrays.asList("zh-TW", "zh-HK"));
  }

  private LocalizationUtils() {
  }

  public static boolean isLanguageCodeDirectlySupported(String languageCode) {
    // Exact, case-sensitive match, so "pt-BR" is not found while "pt-br" is; a null argument
    // returns false.
    return Arrays.asList(SUPPORTED_LANGUAGES).contains(languageCode);
  }

  @Nullable
  public static String findFallbackLanguageCode(String languageCode) {
    // Linear scan of the fallback lists: "zh-TW" gives "zh-Hant", "zh" gives "zh-Hans", and any
    // other code, even a supported one like "en", gives null.
    for (Map.Entry<String, List<String>> languageCodeFallback : languageCodeFallbacks.entrySet()) {
      if (languageCodeFallback.getValue().contains(languageCode)) {
        return languageCodeFallback.getKey();
      }
    }

    return null;
  }
}
