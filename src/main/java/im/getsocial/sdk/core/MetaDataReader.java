/*
 * Reads metadata by key. Boolean and int reads take a default, and string reads may return null.
 */
package im.getsocial.sdk.core;

import javax.annotation.Nullable;

public interface MetaDataReader {
    boolean getBoolean(final String key, final boolean defaultValue);

    @Nullable
    String getString(final String key);

    int getInt(final String key, int defaultValue);
}
