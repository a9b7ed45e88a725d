package im.getsocial.sdk.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import javax.annotation.Nullable;

/**
 * Reads the application's meta-data from its manifest; a missing entry gives the default or null.
 */
public class MetaDataReaderImpl implements MetaDataReader {

    private final Context _context;

    public MetaDataReaderImpl(Context context) {
        _context = context;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        Bundle metaData = getMetaData();
        return metaData == null ? defaultValue : metaData.getBoolean(key, defaultValue);
    }

    /**
     * A value that looks like a number is kept as one in the manifest, so any value is read and
     * turned into its text.
     */
    @Nullable
    @Override
    public String getString(String key) {
        Bundle metaData = getMetaData();
        Object value = metaData == null ? null : metaData.get(key);
        // String.valueOf turns an int 123 into "123" and a boolean into "true".
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        Bundle metaData = getMetaData();
        // Bundle.getInt also gives the default when the entry holds another type, such as text.
        return metaData == null ? defaultValue : metaData.getInt(key, defaultValue);
    }

    /**
     * The meta-data is read from the package manager on every call; nothing is cached.
     */
    @Nullable
    private Bundle getMetaData() {
        try {
            return _context.getPackageManager()
                    .getApplicationInfo(_context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData;
        } catch (PackageManager.NameNotFoundException exception) {
            // Every getter then falls back as if the manifest declared no meta-data.
            return null;
        }
    }
}
