/*
 * A guard step for identity streams. Each call reads the three fields through IdentityAccessHelper
 * and stops at the first one that is null or empty, so the message names that field. A valid
 * identity is returned as it is.
 */
package im.getsocial.sdk.usermanagement.function;

import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.IdentityAccessHelper;

/**
 * Passes an identity on unchanged; a null identity, or one without provider id, provider user id
 * or access token, throws IllegalArgumentException.
 */
public final class ValidateIdentityFunc implements Func1<AuthIdentity, AuthIdentity> {

    /**
     * Holds no state, so instances from create are interchangeable.
     */
    private ValidateIdentityFunc() {
    }

    public static ValidateIdentityFunc create() {
        return new ValidateIdentityFunc();
    }

    @Override
    public AuthIdentity call(AuthIdentity authIdentity) {
        // Runs first because the helper reads the identity's fields directly and would fail on
        // null before any message could name the problem.
        Check.Argument.is(Check.notNull(authIdentity), "Auth identity can not be null");

        final IdentityAccessHelper accessHelper = new IdentityAccessHelper(authIdentity);
        Check.Argument.is(Check.notNullOrEmpty(accessHelper.getProviderId()), "Auth identity provider id can not be null or empty");
        Check.Argument.is(Check.notNullOrEmpty(accessHelper.getProviderUserId()), "Auth identity user id can not be null or empty");
        Check.Argument.is(Check.notNullOrEmpty(accessHelper.getAccessToken()), "Auth identity access token can not be null or empty");
        return authIdentity;
    }
}
