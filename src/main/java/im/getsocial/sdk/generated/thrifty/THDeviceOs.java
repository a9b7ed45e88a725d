package im.getsocial.sdk.generated.thrifty;

/**
 * Operating system of a device
 */
public enum THDeviceOs {
    ANDROID(0),
    IOS(1);

    public final int value;

    private THDeviceOs(int value) {
        this.value = value;
    }

    /**
     * Find the enum type by its integer value.
     * @return null if the value is not found.
     */
    public static THDeviceOs findByValue(int value) {
        // The integers are the values sent on the wire and must stay fixed. An unknown value gives
        // null rather than an exception.
        switch (value) {
            case 0:
                return ANDROID;
            case 1:
                return IOS;
            default:
                return null;
        }
    }
}
