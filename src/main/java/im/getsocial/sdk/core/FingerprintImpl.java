/*
 * Supplies device traits for a Fingerprint. Screen height, width and density come from
 * SystemInformation using the stored Context. Operating system name and version and device brand
 * and model come from SystemInformation without it. The context is checked with Check.Argument
 * when the object is built and is kept for the object's lifetime.
 */
package im.getsocial.sdk.core;

import android.content.Context;

import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.util.SystemInformation;

public class FingerprintImpl implements Fingerprint {

    private Context _context;

    public FingerprintImpl(Context context) {
        Check.Argument.is(Check.notNull(context), "Context could not be null");

        _context = context;
    }

    @Override
    public int getScreenHeight() {
        return SystemInformation.getScreenHeight(_context);
    }

    @Override
    public int getScreenWidth() {
        return SystemInformation.getScreenWidth(_context);
    }

    @Override
    public float getDensity() {
        return SystemInformation.getDensity(_context);
    }

    @Override
    public String getOperatingSystemName() {
        return SystemInformation.getOperatingSystemName();
    }

    @Override
    public String getOperatingSystemVersion() {
        return SystemInformation.getOperatingSystemVersion();
    }

    @Override
    public String getDeviceBrand() {
        // Brand is answered with the manufacturer value.
        return SystemInformation.getManufacturer();
    }

    @Override
    public String getDeviceModel() {
        return SystemInformation.getModel();
    }
}
