/*
 * Reports an app install to the backend, with a device fingerprint and any stored referrer. create
 * resolves the communication layer, fingerprint source and local storage from the component
 * resolver. call sends the report only in the first session, or when the instance was created with
 * forceCall. In other sessions it emits null without touching the communication layer.
 * FingerprintData is an immutable snapshot of screen size, density, OS, IP address, brand and
 * model, gathered at call time.
 */
package im.getsocial.sdk.invites.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.Fingerprint;
import im.getsocial.sdk.core.LocalStorage;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.repository.CoreSessionRepo;
import im.getsocial.sdk.core.util.Check;

public class TrackInstallFunc implements Func1<Void, Observable<String>> {

    private final CommunicationLayer _communicationLayer;
    private final CoreSessionRepo _coreSessionRepo;
    private final Fingerprint _fingerprint;
    private final LocalStorage _localStorage;
    private final boolean _forceCall;

    /**
     * Only the communication layer is checked here; create checks the session repository, and the
     * remaining dependencies are taken as resolved.
     */
    TrackInstallFunc(CommunicationLayer communicationLayer, CoreSessionRepo coreSessionRepo, LocalStorage localStorage, Fingerprint fingerprint, boolean forceCall) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create TrackInstallFunc with null communicationLayer");
        _communicationLayer = communicationLayer;
        _coreSessionRepo = coreSessionRepo;
        _fingerprint = fingerprint;
        _localStorage = localStorage;
        _forceCall = forceCall;
    }

    public static TrackInstallFunc create(ComponentResolver componentResolver, CoreSessionRepo coreSessionRepo, boolean forceCall) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create TrackInstallFunc with null componentResolver");
        Check.Argument.is(Check.notNull(coreSessionRepo), "Can not create TrackInstallFunc with null coreSessionRepo");
        CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);
        Fingerprint fingerprint = componentResolver.getComponent(SharedComponentIdentifiers.FINGERPRINT);
        LocalStorage localStorage = componentResolver.getComponent(SharedComponentIdentifiers.LOCAL_STORAGE);
        return new TrackInstallFunc(communicationLayer, coreSessionRepo, localStorage, fingerprint, forceCall);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public Observable<String> call(Void ignore) {
        // forceCall lets a caller resend the install report in later sessions, when isFirstSession
        // would otherwise suppress it.
        if (_coreSessionRepo.isFirstSession() || _forceCall) {
            // The referrer defaults to the empty string when local storage has no "referrer" key,
            // so trackInstall still receives a value.
            String referrer = "";
            if (_localStorage.contains("referrer")) {
                referrer = _localStorage.getString("referrer");
            }
            // Fingerprint values are read fresh on each call, and the IP address comes from the
            // session repository rather than the fingerprint source.
            FingerprintData fingerprintData = new FingerprintData(_fingerprint.getScreenHeight(),
                    _fingerprint.getScreenWidth(),
                    _fingerprint.getDensity(),
                    _fingerprint.getOperatingSystemVersion(),
                    _fingerprint.getOperatingSystemName(),
                    _coreSessionRepo.getDeviceIpAddress(),
                    _fingerprint.getDeviceBrand(),
                    _fingerprint.getDeviceModel());

            return _communicationLayer.trackInstall(fingerprintData, referrer);
        } else {
            // Skipped calls emit a single null item, so downstream code must treat null as "not
            // tracked".
            return Observable.just(null);
        }
    }

    /**
     * Immutable value object passed to trackInstall. The constructor takes height before width, so
     * swapped arguments would silently swap the screen dimensions.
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

        public FingerprintData(int screenHeight, int screenWidth, float density, String osVersion, String osName,
                               String ipAddress, String deviceBrand, String deviceModel) {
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
