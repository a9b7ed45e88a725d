/*
 * Lists the error codes a THError can carry, each bound to the fixed integer that goes on the
 * wire. findByValue reverses that mapping with a switch and returns null for any integer outside 0
 * to 18. THError's reader treats that null as a protocol error.
 */
package im.getsocial.sdk.generated.thrifty;

/**
 * Error codes the server puts in a THError
 */
public enum THErrorCode {
    /**
     * The numbers are explicit and findByValue does not use ordinal(), so reordering constants
     * leaves the encoding alone. A new constant needs its own value and a matching case below, or
     * values sent for it cannot be decoded.
     */
    InvalidSession(0),
    InvalidUserOrPassword(1),
    MissingFields(2),
    IdentityAlreadyExists(3),
    EMNotFound(4),
    EMFieldCannotBeNull(5),
    EMFieldHasInvalidLength(6),
    EMInvalidProperties(7),
    EMInvalidEnumGiven(8),
    EMFieldMismatch(9),
    EMUnauthorized(10),
    EMResourceAlreadyExists(11),
    SIInvalidToken(12),
    AFOlderXorNewer(13),
    AFInvalidNewer(14),
    AFInvalidOlder(15),
    AFInvalidImageUrl(16),
    AFInvalidLanguage(17),
    ServerError(18);

    public final int value;

    private THErrorCode(int value) {
        this.value = value;
    }

    /**
     * Find the enum type by its integer value.
     * @return null if the value is not found.
     */
    public static THErrorCode findByValue(int value) {
        // Each case mirrors a constructor argument above; 13, for example, returns
        // AFOlderXorNewer.
        switch (value) {
            case 0:
                return InvalidSession;
            case 1:
                return InvalidUserOrPassword;
            case 2:
                return MissingFields;
            case 3:
                return IdentityAlreadyExists;
            case 4:
                return EMNotFound;
            case 5:
                return EMFieldCannotBeNull;
            case 6:
                return EMFieldHasInvalidLength;
            case 7:
                return EMInvalidProperties;
            case 8:
                return EMInvalidEnumGiven;
            case 9:
                return EMFieldMismatch;
            case 10:
                return EMUnauthorized;
            case 11:
                return EMResourceAlreadyExists;
            case 12:
                return SIInvalidToken;
            case 13:
                return AFOlderXorNewer;
            case 14:
                return AFInvalidNewer;
            case 15:
                return AFInvalidOlder;
            case 16:
                return AFInvalidImageUrl;
            case 17:
                return AFInvalidLanguage;
            case 18:
                return ServerError;
            default:
                return null;
        }
    }
}
