/*
 * Chooses the singular or plural link label for comment and like counts. comments and likes take
 * three wordings from the current LanguageStrings and pass them to cases. cases uses a two-form
 * rule for most languages and a three-form rule for codes listed in LANGS_WITH_CASES.
 */
package im.getsocial.sdk.sharedl10n;

import im.getsocial.sdk.sharedl10n.generated.LanguageStrings;

import java.util.HashSet;
import java.util.Set;

public final class LocalizationAdapter {

    private LocalizationAdapter() {
    }

    /**
     * Codes are matched exactly against getCurrentLanguageCode, so any other spelling of the same
     * language falls back to the two-form rule.
     */
    private static final Set<String> LANGS_WITH_CASES = new HashSet<>();

    static {
        LANGS_WITH_CASES.add("uk");
        LANGS_WITH_CASES.add("ru");
    }

    public static String comments(Localization localization, int count) {
        LanguageStrings strings = localization.strings();

        return cases(new Cases(strings.ViewCommentLink, strings.ViewCommentsLink, strings.ViewComments2Link), count, supportsCases(localization.getCurrentLanguageCode()));
    }

    public static String likes(Localization localization, int count) {
        LanguageStrings strings = localization.strings();

        return cases(new Cases(strings.ViewLikeLink, strings.ViewLikesLink, strings.ViewLikes2Link), count, supportsCases(localization.getCurrentLanguageCode()));
    }

    static boolean supportsCases(String languageCode) {
        return LANGS_WITH_CASES.contains(languageCode);
    }

    static String cases(Cases cases, int count, boolean supportCases) {
        String s;
        // In the two-form rule only exactly 1 is singular; 0, 21 and negative counts all get
        // _multiple.
        if (!supportCases) {
            //we support all languages except the mentioned ones (plural if not singular)
            s = (count == 1) ? cases._single : cases._multiple;
        } else {
            //plural form chosen by the last two digits of the count
            int secondRegister = (count / 10) % 10;
            // Worked values: 11 to 14 give _multiple2 through the tens digit; 21 gives _single; 23
            // gives _multiple; 25 and 30 give _multiple2. A negative count such as -3 leaves a
            // negative remainder and lands on _multiple.
            if (secondRegister == 1) {
                s = cases._multiple2;
            } else {
                int firstRegister = count % 10;
                if (firstRegister >= 5) {
                    s = cases._multiple2;
                } else if (firstRegister == 0) {
                    s = cases._multiple2;
                } else if (firstRegister == 1) {
                    s = cases._single;
                } else {
                    s = cases._multiple;
                }
            }
        }

        return s;
    }

    /**
     * Holds the three wordings: _single for one, _multiple for a few, _multiple2 for many and the
     * teens.
     */
    static class Cases {
        public final String _single;
        public final String _multiple;
        public final String _multiple2;

        public Cases(String single, String multiple, String multiple2) {
            _single = single;
            _multiple = multiple;
            _multiple2 = multiple2;
        }
    }
}
