package im.getsocial.sdk.imageupload.thrifty;

import im.getsocial.sdk.generated.thrifty.THUploadPurpose;
import im.getsocial.sdk.imageupload.internal.Purpose;

/**
 * Static-only mapping of upload purposes to their wire enum, whose constants have the same names.
 */
public final class ImageUploadThriftyConverted {

    private ImageUploadThriftyConverted() {
    }

    public static THUploadPurpose convert(final Purpose purpose) {
        // valueOf throws IllegalArgumentException when THUploadPurpose has no constant of that
        // name. A null purpose throws NullPointerException.
        return THUploadPurpose.valueOf(purpose.name());
    }
}
