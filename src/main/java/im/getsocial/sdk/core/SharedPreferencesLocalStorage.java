/*
 * Implements LocalStorage over one SharedPreferences file named by GETSOCIAL_PREFERENCES. Each
 * write opens its own editor and commits it with apply. The new value is visible to reads at once,
 * while the disk write happens in the background. Separate puts are never batched together.
 */
package im.getsocial.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import javax.annotation.Nullable;

/**
 * This class is used for storing information in the internal SharedPreferences
 */
public class SharedPreferencesLocalStorage implements LocalStorage {

    private static final String GETSOCIAL_PREFERENCES = "getsocial";
    private final SharedPreferences _prefs;

    public SharedPreferencesLocalStorage(Context context) {
        // MODE_PRIVATE keeps the preferences file accessible only to the calling app.
        _prefs = context.getSharedPreferences(GETSOCIAL_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public boolean contains(String key) {
        return _prefs.contains(key);
    }

    @Nullable
    @Override
    public String getString(String key) {
        // A missing key yields null rather than an empty string.
        return _prefs.getString(key, null);
    }

    @Override
    public void putString(String key, String value) {
        _prefs.edit().putString(key, value).apply();
    }

    @Override
    public Long getLong(String key) {
        // A missing key reads as 0, the same as a stored 0, and getInteger behaves the same way.
        // Use contains to tell the two cases apart.
        return _prefs.getLong(key, 0);
    }

    @Override
    public void putLong(String key, Long value) {
        _prefs.edit().putLong(key, value).apply();
    }

    @Override
    public int getInteger(String key) {
        return _prefs.getInt(key, 0);
    }

    @Override
    public void putInteger(String key, Integer value) {
        _prefs.edit().putInt(key, value).apply();
    }

    @Override
    public void remove(String key) {
        _prefs.edit().remove(key).apply();
    }

    @Override
    public void reset() {
        // Clears every key in this preferences file, not only the keys listed in LocalStorageKey.
        _prefs.edit().clear().apply();
    }
}
