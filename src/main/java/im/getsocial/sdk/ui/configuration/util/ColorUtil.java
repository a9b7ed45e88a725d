/*
 * Converts ARGB colors between int form and hex strings, treating six-digit strings and ints with
 * a zero alpha byte as fully opaque.
 */
package im.getsocial.sdk.ui.configuration.util;

public final class ColorUtil {
    private static final long ALPHA_MASK = 0xFFFFFFFFFF000000L;
    private static final long UNSIGNED_INTEGER_MASK = 0xFFFFFFFFL;
    public static final int FULL_RGB_WITHOUT_ALPHA_INT_VALUE = 0x00FFFFFF;

    private ColorUtil() {
        // to prevent instantiation
    }

    public static String colorIntToString(int color) {
        final long longColor = color & UNSIGNED_INTEGER_MASK;
        // Any nonzero alpha byte makes the unsigned value exceed 0x00FFFFFF; e.g. 0x80FF0000
        // prints as "#80FF0000", while 0x000000FF prints as "#FF0000FF".
        if (longColor > FULL_RGB_WITHOUT_ALPHA_INT_VALUE) {
            return String.format("#%08X", longColor);
        } else {
            return String.format("#FF%06X", longColor);
        }
    }

    public static int colorStringToInt(String colorString) {
        String valueToParse;
        if (colorString.charAt(0) == '#') {
            valueToParse = colorString.substring(1);
        } else if (colorString.startsWith("0x")) {
            valueToParse = colorString.substring(2);
        } else {
            throw new IllegalArgumentException("Unknown color prefix: [" + colorString + "]");
        }

        long color = Long.parseLong(valueToParse, 16);
        // Six digits get alpha FF; e.g. "#00FF00" becomes 0xFF00FF00, and the cast below keeps
        // only the low 32 bits.
        if (valueToParse.length() == 6) {
            color |= ALPHA_MASK;
        } else if (valueToParse.length() != 8) {
            throw new IllegalArgumentException("Unknown color length: [" + valueToParse + "]");
        }

        return (int) color;
    }
}
