/*
 * Asks the PackageManager whether a package is installed and whether its application is enabled,
 * reporting false for both when the package is unknown.
 */
package im.getsocial.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtil {
    private PackageUtil() {

    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // The returned info is discarded; only whether the lookup throws decides the result.
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static boolean isApplicationEnabled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean enabled;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            // The enabled flag is read from the package's ApplicationInfo.
            enabled = packageInfo.applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            enabled = false;
        }
        return enabled;
    }
}
