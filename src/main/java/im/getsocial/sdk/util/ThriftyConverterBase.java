package im.getsocial.sdk.util;

import javax.annotation.Nullable;

/**
 * Helpers shared by the converters between SDK entities and wire structs, whose fields are all
 * boxed and may be null.
 */
public final class ThriftyConverterBase {

    private ThriftyConverterBase() {
    }

    /**
     * A missing flag counts as false.
     */
    public static boolean safeUnbox(@Nullable Boolean value) {
        // Null and FALSE both give false. The null check comes first, so auto-unboxing never
        // throws.
        return value != null && value;
    }
}
