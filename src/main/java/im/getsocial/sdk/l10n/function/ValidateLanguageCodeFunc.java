/*
 * Function object that passes a language code through LanguageCodeValidator and returns the
 * validated code, or "en" whenever the validator rejects it.
 */
package im.getsocial.sdk.l10n.function;

import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.l10n.LanguageCodeValidator;

public final class ValidateLanguageCodeFunc implements Func1<String, String> {
  private static final Log _log = GsLog.create(ValidateLanguageCodeFunc.class);

  private ValidateLanguageCodeFunc() {
  }

  public static ValidateLanguageCodeFunc create() {
    return new ValidateLanguageCodeFunc();
  }

  @Override
  public String call(String languageCode) {
    String validatedLanguageCode;

    try {
      validatedLanguageCode = LanguageCodeValidator.validate(languageCode);
    } catch (IllegalArgumentException e) {
      _log.debug("Returning default language en");
      validatedLanguageCode = "en";
    }

    return validatedLanguageCode;
  }
}
