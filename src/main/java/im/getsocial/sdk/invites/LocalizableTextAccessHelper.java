/*
 * Static helpers that build a LocalizableText from a default value and read its raw localized map,
 * returning null for missing input.
 */
package im.getsocial.sdk.invites;

import im.getsocial.sdk.core.util.Check;

import java.util.Map;

import javax.annotation.Nullable;

public final class LocalizableTextAccessHelper {
  private LocalizableTextAccessHelper() {
  }

  @Nullable
  public static LocalizableText newLocalizableText(@Nullable String defaultValue) {
    // For example, "" gives null, while "Hi" gives a text built from "Hi".
    return Check.isNullOrEmpty(defaultValue) ? null : new LocalizableText(defaultValue);
  }

  @Nullable
  public static Map<String, String> getRawLocalizedValues(LocalizableText localizableText) {
    return localizableText != null ? localizableText.getRawLocalizedValues() : null;
  }
}
