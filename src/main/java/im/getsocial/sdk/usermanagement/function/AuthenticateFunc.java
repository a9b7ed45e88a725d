/*
 * Builds and sends the SDK authentication request. call reads the app id from the session
 * repository, combines it with optional user credentials and the shared super properties into an
 * AuthRequest, and hands that request to the communication layer, returning its Observable of
 * AuthResponse. The three collaborators are fixed at construction. create pulls the communication
 * layer and the super properties from the component resolver, and the caller supplies the session
 * repository. The nested FingerprintData is an immutable holder of screen, OS, network and
 * hardware values, which the user-management converter turns into a wire fingerprint.
 */
package im.getsocial.sdk.usermanagement.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.AppId;
import im.getsocial.sdk.core.SuperProperties;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.repository.CoreSessionRepo;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.usermanagement.entity.AuthRequest;
import im.getsocial.sdk.usermanagement.entity.AuthResponse;
import im.getsocial.sdk.usermanagement.entity.UserCredentials;

import javax.annotation.Nullable;

public final class AuthenticateFunc implements Func1<UserCredentials, Observable<AuthResponse>> {

    private final CommunicationLayer _communicationLayer;
    private final CoreSessionRepo _coreRepo;
    private final SuperProperties _superProperties;

    /**
     * The constructor is package-private, so outside code goes through create. Each dependency
     * passes a non-null check before any field is assigned.
     */
    AuthenticateFunc(final CommunicationLayer communicationLayer, final CoreSessionRepo coreRepo, final SuperProperties superProperties) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create AuthenticateFunc with null thriftyProxyLayer");
        Check.Argument.is(Check.notNull(coreRepo), "Can not create AuthenticateFunc with null coreRepo");
        Check.Argument.is(Check.notNull(superProperties), "Can not create AuthenticateFunc with null superProperties");

        _communicationLayer = communicationLayer;
        _coreRepo = coreRepo;
        _superProperties = superProperties;
    }

    /**
     * Only the session repository comes from the caller. The communication layer and super
     * properties are looked up in the resolver under the shared identifiers. Those lookups are not
     * null-checked here; the constructor checks them.
     */
    public static AuthenticateFunc create(final ComponentResolver componentResolver, final CoreSessionRepo coreSessionRepo) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create AuthenticateFunc with null componentResolver");
        Check.Argument.is(Check.notNull(coreSessionRepo), "Can not create AuthenticateFunc with null coreSessionRepo");
        final CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);
        final SuperProperties superProperties = componentResolver.getComponent(SharedComponentIdentifiers.SUPER_PROPERTIES);
        return new AuthenticateFunc(communicationLayer, coreSessionRepo, superProperties);
    }

    @Override
    public Observable<AuthResponse> call(final UserCredentials userCredentials) {
        // The app id is read on every call, not at construction, so it must be stored in the
        // session repository before the first call. The state check covers the case where it is
        // missing.
        final AppId appId = _coreRepo.getAppId();
        Check.State.is(Check.notNull(appId), "Can not call AuthenticateFunc with null appId");
        // userCredentials may be null, which gives a request with no user id or password. The
        // communication layer's Observable is returned unchanged.
        return _communicationLayer.authenticateSdk(createAuthRequest(appId, userCredentials));
    }

    /**
     * A fresh AuthRequest is built for each call. With null credentials the user id and password
     * setters are skipped, so those fields keep whatever AuthRequest holds by default.
     */
    private AuthRequest createAuthRequest(AppId appId, @Nullable final UserCredentials userCredentials) {
        final AuthRequest authRequest = new AuthRequest();
        authRequest.setAppId(appId.getValue());
        if (userCredentials != null) {
            authRequest.setUserId(userCredentials.getUserId());
            authRequest.setPassword(userCredentials.getPassword());
        }

        authRequest.setSuperProperties(_superProperties);
        return authRequest;
    }

    /**
     * A plain value holder. Every field is final and set once in the constructor with no
     * validation, so null strings and zero or negative dimensions are stored as given.
     */
    public static class FingerprintData {

        private final int _screenHeight;
        private final int _screenWidth;
        private final float _density;
        private final String _osVersion;
        private final String _osName;
        private final String _ipAddress;
        private final String _deviceBrand;
        private final String _deviceModel;

        public FingerprintData(final int screenHeight, final int screenWidth, final float density, final String osVersion, final String osName,
                               final String ipAddress, final String deviceBrand, final String deviceModel) {
            _screenHeight = screenHeight;
            _screenWidth = screenWidth;
            _density = density;
            _osVersion = osVersion;
            _osName = osName;
            _ipAddress = ipAddress;
            _deviceBrand = deviceBrand;
            _deviceModel = deviceModel;
        }

        public int getScreenHeight() {
            return _screenHeight;
        }

        public int getScreenWidth() {
            return _screenWidth;
        }

        public float getDensity() {
            return _density;
        }

        public String getOsVersion() {
            return _osVersion;
        }

        public String getOsName() {
            return _osName;
        }

        public String getIpAddress() {
            return _ipAddress;
        }

        public String getDeviceModel() {
            return _deviceModel;
        }

        public String getDeviceBrand() {
            return _deviceBrand;
        }
    }

}
