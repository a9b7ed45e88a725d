/*
 * Turns a THErrors payload from the hades service into one GetSocialApiException. adapt wraps
 * every THError as an ApiError and maps its code through mapErrorCode. It then takes the headline
 * code and message from the first entry and keeps the whole list on the exception. mapErrorCode
 * folds many server codes into a few numbers, and any code it does not list becomes 0.
 */
package im.getsocial.sdk.core.thrifty.exceptions;

import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.core.communication.exception.GetSocialApiException;
import im.getsocial.sdk.generated.thrifty.THError;
import im.getsocial.sdk.generated.thrifty.THErrorCode;
import im.getsocial.sdk.generated.thrifty.THErrors;

import java.util.ArrayList;
import java.util.List;

/**
 * Adaptor converting errors coming from hades servers to GetSocialException
 */
public final class GetSocialThriftyExceptionAdapter {

    /**
     * Not instantiable; the class has static methods only.
     */
    private GetSocialThriftyExceptionAdapter() {
    }

    /**
     * Takes list of thrifty errors and creates exception from first item in list
     *
     * @param thriftyErrors which will be converted.
     * @return GetSocialException
     */
    public static GetSocialException adapt(THErrors thriftyErrors) {
        List<GetSocialApiException.ApiError> apiErrors = new ArrayList<>();
        for (THError thError : thriftyErrors.errors) {
            apiErrors.add(new GetSocialApiException.ApiError(
                    mapErrorCode(thError.errorCode),
                    thError.errorMsg,
                    thError.context
            ));
        }

        // An empty errors list makes get(0) throw IndexOutOfBoundsException, so the payload must
        // hold at least one error.
        return new GetSocialApiException(apiErrors.get(0).getErrorCode(), apiErrors.get(0).getMessage(), apiErrors);
    }

    static int mapErrorCode(THErrorCode thErrorCode) {
        // Starts at 0, and the default branch leaves it there for every unlisted code.
        int errorCode = 0;

        switch (thErrorCode) {
            case AFOlderXorNewer:
            case AFInvalidNewer:
            case AFInvalidOlder:
            case AFInvalidImageUrl:
            case AFInvalidLanguage:
            case SIInvalidToken:
            case EMNotFound:
            case EMFieldCannotBeNull:
            case EMFieldHasInvalidLength:
            case EMInvalidProperties:
            case EMInvalidEnumGiven:
            case EMFieldMismatch:
            case InvalidUserOrPassword:
            case MissingFields:
                // Validation, not-found and bad-credential codes all collapse to 204, so
                // EMNotFound and MissingFields both return 204.
                errorCode = 204;
                break;
            case InvalidSession:
                errorCode = 202;
                break;
            case EMUnauthorized:
                errorCode = 205;
                break;
            case EMResourceAlreadyExists:
            case IdentityAlreadyExists:
                errorCode = 101;
                break;
            // uncategorized
            default:
                break;
        }

        return errorCode;
    }
}
