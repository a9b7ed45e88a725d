/*
 * Static, stateless mapping between the SDK's user-management entities and the generated thrifty
 * wire structs, in both directions. Outgoing, it copies auth requests with their super properties
 * and device OS, profile updates, identities and device fingerprints into TH structs. Incoming, it
 * rebuilds the auth response, private and public users and identity lists as SDK objects, with
 * null-tolerant defaults for optional parts. Every overload is named convert, so the argument type
 * picks the mapping, and nested fields reuse sibling overloads.
 */
package im.getsocial.sdk.usermanagement.thrifty;

import im.getsocial.sdk.core.OperationSystem;
import im.getsocial.sdk.core.SuperProperties;
import im.getsocial.sdk.generated.thrifty.THAppPlatformProperties;
import im.getsocial.sdk.generated.thrifty.THDeviceOs;
import im.getsocial.sdk.generated.thrifty.THFingerprint;
import im.getsocial.sdk.generated.thrifty.THIdentity;
import im.getsocial.sdk.generated.thrifty.THPrivateUser;
import im.getsocial.sdk.generated.thrifty.THPublicUser;
import im.getsocial.sdk.generated.thrifty.THSdkAuthRequest;
import im.getsocial.sdk.generated.thrifty.THSdkAuthResponse;
import im.getsocial.sdk.generated.thrifty.THSdkRuntime;
import im.getsocial.sdk.generated.thrifty.THSuperProperties;
import im.getsocial.sdk.pushnotifications.entity.PushNotificationsConfig;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.IdentityAccessHelper;
import im.getsocial.sdk.usermanagement.PrivateUser;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.UserBuilderAccessHelper;
import im.getsocial.sdk.usermanagement.UserUpdate;
import im.getsocial.sdk.usermanagement.UserUpdateAccessHelper;
import im.getsocial.sdk.usermanagement.entity.AuthRequest;
import im.getsocial.sdk.usermanagement.entity.AuthResponse;
import im.getsocial.sdk.usermanagement.function.AuthenticateFunc;
import im.getsocial.sdk.util.ThriftyConverterBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public final class ThriftyUserManagementConverter {

    /**
     * The private constructor prevents instances; every method is static.
     */
    private ThriftyUserManagementConverter() {
    }

    public static THSdkAuthRequest convert(final AuthRequest authRequest) {
        final THSdkAuthRequest request = new THSdkAuthRequest();
        request.userId = authRequest.getUserId();
        request.appId = authRequest.getAppId();
        request.password = authRequest.getPassword();
        // The request's super properties must be present, because the SuperProperties overload
        // dereferences its argument directly.
        request.sessionProperties = convert(authRequest.getSuperProperties());

        return request;
    }

    public static THSuperProperties convert(final SuperProperties superProperties) {
        final THSuperProperties retValue = new THSuperProperties();

        retValue.appName = superProperties.getAppName();
        retValue.appPackageName = superProperties.getAppPackageName();
        // The version name goes to the public field and the version code to the internal one.
        retValue.appVersionPublic = superProperties.getAppVersionName();
        retValue.appVersionInternal = superProperties.getAppVersionCode();

        retValue.sdkRuntime = THSdkRuntime.valueOf(superProperties.getSdkRuntime());
        retValue.sdkRuntimeVersion = superProperties.getSdkRuntimeVersion();
        retValue.sdkWrapperVersion = superProperties.getSdkWrapperVersion();
        retValue.sdkVersion = superProperties.getSdkVersion();
        retValue.sdkLanguage = superProperties.getSdkLanguage();

        retValue.localTime = superProperties.getLocalTime();
        retValue.deviceTimezone = superProperties.getTimeZone();

        // Goes through the OperationSystem overload, so a null or unmatched OS leaves deviceOs
        // null.
        retValue.deviceOs = convert(superProperties.getOperatingSystemName());
        retValue.deviceOsVersion = superProperties.getOperatingSystemVersion();
        retValue.deviceCarrier = superProperties.getCarrier();
        retValue.deviceLanguage = superProperties.getDeviceLanguageCode();
        retValue.deviceManufacturer = superProperties.getManufacturer();
        retValue.deviceModel = superProperties.getModel();
        retValue.deviceIdfa = superProperties.getDeviceIdfa();
        retValue.deviceIdfv = superProperties.getDeviceIdfv();

        return retValue;
    }

    /**
     * Only ANDROID and IOS are mapped. Null input, or any constant the switch does not match,
     * falls through and returns null, so callers must accept a null deviceOs.
     */
    public static THDeviceOs convert(@Nullable final OperationSystem os) {
        THDeviceOs deviceOs = null;
        if (os != null) {
            switch (os) {
                case ANDROID:
                    deviceOs = THDeviceOs.ANDROID;
                    break;
                case IOS:
                    deviceOs = THDeviceOs.IOS;
                    break;
            }
        }

        return deviceOs;
    }

    public static AuthResponse convert(final THSdkAuthResponse sdkAuthResponseStruct) {
        final AuthResponse authResponse = new AuthResponse();

        authResponse.setSessionId(sdkAuthResponseStruct.sessionId);
        authResponse.setServerTime(sdkAuthResponseStruct.serverTime);

        // There is no null guard on the user struct, and the THPrivateUser overload reads its id
        // at once, so the response must carry a user.
        final PrivateUser privateUser = convert(sdkAuthResponseStruct.user);
        authResponse.setPrivateUser(privateUser);

        final THAppPlatformProperties appPlatformProperties = sdkAuthResponseStruct.appPlatformProperties;
        // Missing platform properties mean push is disabled with an empty sender id. For example,
        // a response without appPlatformProperties yields PushNotificationsConfig(false, ""). When
        // the properties are present, the status is unboxed through safeUnbox and the sender id is
        // passed through as is.
        final boolean enabledPush = appPlatformProperties == null
                ? false
                : ThriftyConverterBase.safeUnbox(appPlatformProperties.pushNotificationsStatus);
        final String senderId = appPlatformProperties == null
                ? ""
                : appPlatformProperties.pushNotificationsSenderId;
        authResponse.setPushNotificationsConfigs(new PushNotificationsConfig(enabledPush, senderId));

        // Default to 'false' if null
        authResponse.setIsFirstSession(sdkAuthResponseStruct.firstSession != null ? sdkAuthResponseStruct.firstSession : false);

        return authResponse;
    }

    public static PrivateUser convert(final THPrivateUser privateUserStruct) {
        // The id goes into the builder constructor. Identities pass through the null-tolerant List
        // overload, so a missing list becomes an empty map. The internal property maps are set
        // through UserBuilderAccessHelper.
        final PrivateUser.Builder builder = new PrivateUser.Builder(privateUserStruct.id);

        builder.setPassword(privateUserStruct.password);
        builder.setDisplayName(privateUserStruct.displayName);
        builder.setAvatarUrl(privateUserStruct.avatarUrl);
        builder.setIdentities(convert(privateUserStruct.identities));
        builder.setPublicProperties(privateUserStruct.publicProperties);
        builder.setPrivateProperties(privateUserStruct.privateProperties);
        UserBuilderAccessHelper.setInternalPublicProperties(builder, privateUserStruct.internalPublicProperties);
        UserBuilderAccessHelper.setInternalPrivateProperties(builder, privateUserStruct.internalPrivateProperties);

        return builder.build();
    }

    /**
     * Flattens identities into a new HashMap of provider to provider id. A null list returns an
     * empty map. For duplicate providers the last entry wins: [(fb,1),(fb,2)] gives {fb=2}.
     */
    public static Map<String, String> convert(@Nullable final List<THIdentity> identitySetStruct) {
        final Map<String, String> identities = new HashMap<>();

        if (identitySetStruct != null) {
            for (final THIdentity identityStruct : identitySetStruct) {
                identities.put(identityStruct.provider, identityStruct.providerId);
            }
        }

        return identities;
    }

    /**
     * Reads through IdentityAccessHelper and renames along the way. The helper's provider id
     * becomes provider, and its provider user id becomes providerId.
     */
    public static THIdentity convert(final AuthIdentity authIdentity) {
        final IdentityAccessHelper accessHelper = new IdentityAccessHelper(authIdentity);
        THIdentity retValue = new THIdentity();
        retValue.accessToken = accessHelper.getAccessToken();
        retValue.provider = accessHelper.getProviderId();
        retValue.providerId = accessHelper.getProviderUserId();

        return retValue;
    }

    public static PublicUser convert(final THPublicUser publicUserStruct) {
        final Map<String, String> identities = convert(publicUserStruct.identities);
        // Unlike the private-user mapping, this reads no password or private properties; only
        // public-facing fields and internal public properties are copied.
        final PublicUser.Builder builder = new PublicUser.Builder(publicUserStruct.id)
                .setAvatarUrl(publicUserStruct.avatarUrl)
                .setDisplayName(publicUserStruct.displayName)
                .setIdentities(identities)
                .setPublicProperties(publicUserStruct.publicProperties);
        UserBuilderAccessHelper.setInternalPublicProperties(builder, publicUserStruct.internalPublicProperties);

        return builder.build();
    }

    /**
     * Copies only the profile fields. The id, password and identities on the outgoing struct are
     * not set.
     */
    public static THPrivateUser convert(final UserUpdate userUpdate) {
        final UserUpdateAccessHelper accessHelper = new UserUpdateAccessHelper(userUpdate);
        final THPrivateUser retValue = new THPrivateUser();
        retValue.displayName = accessHelper.getDisplayName();
        retValue.avatarUrl = accessHelper.getAvatarUrl();
        retValue.publicProperties = accessHelper.getPublicProperties();
        retValue.privateProperties = accessHelper.getPrivateProperties();
        retValue.internalPublicProperties = accessHelper.getInternalPublicProperties();
        retValue.internalPrivateProperties = accessHelper.getInternalPrivateProperties();
        return retValue;
    }

    public static THFingerprint convert(final AuthenticateFunc.FingerprintData fingerprintData) {
        final THFingerprint retValue = new THFingerprint();
        retValue.osName = fingerprintData.getOsName();
        retValue.osVersion = fingerprintData.getOsVersion();
        // Numeric fingerprint values are sent as strings through String.valueOf. For example,
        // height 1920 becomes "1920" and density 2.75f becomes "2.75".
        retValue.screenHeight = String.valueOf(fingerprintData.getScreenHeight());
        retValue.screenWidth = String.valueOf(fingerprintData.getScreenWidth());
        retValue.devicePixelRatio = String.valueOf(fingerprintData.getDensity());
        retValue.ip = fingerprintData.getIpAddress();
        retValue.deviceModel = fingerprintData.getDeviceModel();
        retValue.deviceBrand = fingerprintData.getDeviceBrand();

        return retValue;
    }

}
