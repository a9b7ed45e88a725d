package im.getsocial.sdk.sharedl10n;

import im.getsocial.sdk.sharedl10n.generated.LanguageStrings;

/**
 * The UI language and its strings; a language without a table shows the English strings.
 */
public class Localization {

    private final String _languageCode;
    private final LanguageStrings _strings;

    /**
     * The strings are built once here, so changing the language needs a new instance.
     */
    public Localization(String languageCode) {
        _languageCode = languageCode;
        _strings = LanguageStrings.forLanguage(languageCode);
    }

    public LanguageStrings strings() {
        return _strings;
    }

    public String getCurrentLanguageCode() {
        return _languageCode;
    }
}
