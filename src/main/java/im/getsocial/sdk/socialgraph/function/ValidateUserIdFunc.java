package im.getsocial.sdk.socialgraph.function;

import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.core.util.TextUtils;

/**
 * Passes a user id on unchanged; a null or blank id throws IllegalArgumentException, which the
 * use case reports to its callback.
 */
public final class ValidateUserIdFunc implements Func1<String, String> {

    /**
     * Holds no state; instances come from create.
     */
    private ValidateUserIdFunc() {
    }

    public static ValidateUserIdFunc create() {
        return new ValidateUserIdFunc();
    }

    @Override
    public String call(String userId) {
        Check.Argument.is(!TextUtils.isEmptyTrimmed(userId), "User id can not be null or empty");
        // Returned as given, not trimmed, so surrounding spaces reach the next step.
        return userId;
    }
}
