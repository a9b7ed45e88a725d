package im.getsocial.sdk.core.util;

import javax.annotation.Nullable;

/**
 * Helper class with text methods.
 *
 */
public final class TextUtils {

    private TextUtils() {
        // HIDE
    }

    /**
     * Returns true if the string is composed entirely of digits.
     */
    public static boolean isDigitsOnly(String string) {
        // Throws NullPointerException on null. An empty string returns true, since the loop never
        // runs.
        final int N = string.length();
        for (int i = 0; i < N; i++) {
            // Character.isDigit also accepts non-ASCII Unicode digits, not just 0 to 9.
            if (!Character.isDigit(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a lower cased string or {@code null} if input string is {@code null}.
     *
     * @param input The string value to lower case.
     *
     * @return Lower case string or null.
     */
    @Nullable
    public static String toLowerCaseIfNotNull(@Nullable String input) {
        // Uses the default locale, so the result can vary with locale; for example, Turkish
        // changes how "I" is lowercased.
        return input != null ? input.toLowerCase() : null;
    }

    /**
     * Checks whether the {@code string} is {@code null}, empty or whitespace string.
     * i.e. {@code isEmptyTrimmed("foo")} returns {@code false}
     * {@code isEmptyTrimmed(" ")} returns {@code true}
     * {@code isEmptyTrimmed("")} returns {@code true}
     * {@code isEmptyTrimmed(null)} returns {@code true}
     *
     * @param string to be checked.
     *
     * @return true if string is null, empty or consists of only white spaces.
     */
    public static boolean isEmptyTrimmed(@Nullable String string) {
        // trim() removes only chars at or below U+0020, so other Unicode whitespace counts as
        // non-empty.
        return string == null || string.isEmpty() || string.trim().isEmpty();
    }
}
