package im.getsocial.sdk.generated.thrifty;

/**
 * What an uploaded file is for
 */
public enum THUploadPurpose {
    ACTIVITY(0),
    AVATAR(1);

    public final int value;

    private THUploadPurpose(int value) {
        this.value = value;
    }

    /**
     * Find the enum type by its integer value.
     * @return null if the value is not found.
     */
    public static THUploadPurpose findByValue(int value) {
        // These numbers are what THUploadParams writes and reads, so a constant's value must never
        // change.
        switch (value) {
            case 0:
                return ACTIVITY;
            case 1:
                return AVATAR;
            default:
                // The caller decides what an unknown value means; THUploadParams fails the read on
                // it.
                return null;
        }
    }
}
