/*
 * Answers SuperProperties mostly by delegating to SystemInformation. SDK version and language come
 * from the static GetSocial accessors. SDK runtime, runtime version and wrapper version are read
 * through the injected MetaDataReader. Values that depend on the Context, such as app name,
 * package, version name and code, carrier, and the Idfa, are looked up on every call. This class
 * caches nothing itself. Both dependencies are checked with Check.Argument before they are stored.
 */
package im.getsocial.sdk.core;

import android.content.Context;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.util.SystemInformation;

public class SuperPropertiesImpl implements SuperProperties {

    private Context _context;
    private MetaDataReader _metaDataReader;

    public SuperPropertiesImpl(Context context, MetaDataReader metaDataReader) {
        Check.Argument.is(Check.notNull(context), "Context could not be null");
        Check.Argument.is(Check.notNull(metaDataReader), "MetaDataReader could not be null");

        _context = context;
        _metaDataReader = metaDataReader;
    }

    @Override
    public String getAppName() {
        return SystemInformation.getAppName(_context);
    }

    @Override
    public String getAppPackageName() {
        return SystemInformation.getAppPackage(_context);
    }

    @Override
    public OperationSystem getOperatingSystemName() {
        // Fixed to ANDROID, whereas Fingerprint asks SystemInformation for the operating system
        // name.
        return OperationSystem.ANDROID;
    }

    @Override
    public String getOperatingSystemVersion() {
        return SystemInformation.getOperatingSystemVersion();
    }

    @Override
    public String getAppVersionName() {
        return SystemInformation.getAppVersionName(_context);
    }

    @Override
    public String getAppVersionCode() {
        return SystemInformation.getAppVersionCode(_context);
    }

    @Override
    public String getSdkVersion() {
        // Taken from GetSocial statics, not from the context or the metadata.
        return GetSocial.getSdkVersion();
    }

    @Override
    public String getSdkRuntime() {
        // The reader is passed through, so SystemInformation determines how the runtime values are
        // looked up.
        return SystemInformation.getSdkRuntime(_metaDataReader);
    }

    @Override
    public String getSdkRuntimeVersion() {
        return SystemInformation.getSdkRuntimeVersion(_metaDataReader);
    }

    @Override
    public String getSdkWrapperVersion() {
        return SystemInformation.getSdkWrapperVersion(_metaDataReader);
    }

    @Override
    public String getSdkLanguage() {
        return GetSocial.getLanguage();
    }

    @Override
    public String getTimeZone() {
        return SystemInformation.getTimeZone();
    }

    @Override
    public long getCurrentTimestamp() {
        return SystemInformation.getCurrentTimestamp();
    }

    @Override
    public String getLocalTime() {
        // Uses the same source as getCurrentTimestamp, rendered as a decimal string. For example,
        // a timestamp of 1500 becomes "1500", with no time zone or date formatting applied.
        return Long.toString(SystemInformation.getCurrentTimestamp());
    }

    @Override
    public long getSystemUpTime() {
        return SystemInformation.getSystemUpTime();
    }

    @Override
    public String getDeviceLanguageCode() {
        return SystemInformation.getDeviceLanguageCode();
    }

    @Override
    public String getCarrier() {
        return SystemInformation.getCarrier(_context);
    }

    @Override
    public String getManufacturer() {
        return SystemInformation.getManufacturer();
    }

    @Override
    public String getModel() {
        return SystemInformation.getModel();
    }

    @Override
    public String getDeviceIdfa() {
        return SystemInformation.getDeviceIdfa(_context);
    }

    @Override
    public String getDeviceIdfv() {
        // Always null here, which the interface allows by marking this value nullable.
        return null;
    }
}
