package im.getsocial.sdk.core;

import javax.annotation.Nullable;

/**
 * Source of raw text for a named local file; a missing file is reported as null rather than an
 * exception.
 */
public interface LocalFileProvider {

    /**
     * Returns loaded file content
     *
     * @param fileName file name
     * @return content or null in case there is no file with provided name
     */
    @Nullable
    String loadFileContent(String fileName);
}
