/*
 * Key-value store contract for strings, longs and integers, with key lookup, removal of a single
 * key, and a reset of every key.
 */
package im.getsocial.sdk.core;

import javax.annotation.Nullable;

public interface LocalStorage {

    boolean contains(String key);

    @Nullable
    String getString(String key);

    void putString(String key, String value);

    Long getLong(String key);

    void putLong(String key, Long value);

    int getInteger(String key);

    void putInteger(String key, Integer value);

    void remove(String key);

    void reset();
}
