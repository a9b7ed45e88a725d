package im.getsocial.sdk.generated.thrifty;

/**
 * Enumeration of available extra fields
 */
public enum THAvailableField {
    ExtraSubject(0),
    ExtraText(1),
    ExtraStream(2);

    public final int value;

    private THAvailableField(int value) {
        this.value = value;
    }

    /**
     * Find the enum type by its integer value.
     * @return null if the value is not found.
     */
    public static THAvailableField findByValue(int value) { 
        switch (value) {
            case 0:
                return ExtraSubject;
            case 1:
                return ExtraText;
            case 2:
                return ExtraStream;
            default:
                return null;
        }
    }
}
