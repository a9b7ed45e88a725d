package im.getsocial.sdk.generated.thrifty;

/**
 * Runtime the SDK runs in
 */
public enum THSdkRuntime {
    /**
     * These numbers are the wire values. Every constant must also be listed in findByValue.
     */
    NATIVE(0),
    UNITY(1);

    public final int value;

    private THSdkRuntime(int value) {
        this.value = value;
    }

    /**
     * Find the enum type by its integer value.
     * @return null if the value is not found.
     */
    public static THSdkRuntime findByValue(int value) {
        switch (value) {
            case 0:
                return NATIVE;
            case 1:
                return UNITY;
            default:
                return null;
        }
    }
}
