package im.getsocial.sdk.core.util;

import java.util.Collection;

/**
 * Helper class with string methods.
 */
public final class StringUtils {

    private StringUtils() {
        // HIDE
    }

    /**
     * Joins the text of the items with the separator between them, i.e. {@code join([a, b], ", ")}
     * gives {@code "a, b"}.
     */
    public static String join(Collection<?> items, String separator) {
        // An empty collection gives "". Null items print as "null", and so does a null separator.
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(item);
            first = false;
        }
        return builder.toString();
    }
}
