/*
 * Reads a whole asset file into memory in 4 KB chunks and decodes it, returning null instead of
 * throwing when the asset can't be opened or read.
 */
package im.getsocial.sdk.mock;

import android.content.Context;

import im.getsocial.sdk.core.LocalFileProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;

/**
 * Loads files from the application's assets, as UTF-8 text.
 */
public class LocalFileAssetProvider implements LocalFileProvider {

    private final Context _context;

    public LocalFileAssetProvider(Context context) {
        _context = context;
    }

    @Nullable
    @Override
    public String loadFileContent(String fileName) {
        // try-with-resources closes the asset stream on both the normal and the failing path.
        try (InputStream inputStream = _context.getAssets().open(fileName)) {
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                content.write(buffer, 0, read);
            }
            // Bytes are decoded only after the whole file is read, so a multibyte character split
            // across two chunks still decodes correctly.
            return content.toString("UTF-8");
        } catch (IOException exception) {
            // A missing asset also lands here, so null covers both absent and unreadable files.
            return null;
        }
    }
}
