package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * An element that is only an image, such as a badge, an icon or a placeholder picture.
 */
public class BackgroundImageHolder {
    private String _bgImageFileName;

    /**
     * The file name under the assets base path; null when the configuration names no image.
     */
    @Nullable
    public String getBgImageFileName() {
        return _bgImageFileName;
    }

    /**
     * Stores the name only; nothing here checks that the file exists or loads it.
     */
    public void setBgImageFileName(@Nullable String bgImageFileName) {
        _bgImageFileName = bgImageFileName;
    }
}
