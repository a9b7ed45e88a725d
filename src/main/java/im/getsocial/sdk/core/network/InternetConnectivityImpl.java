/*
 * Answers the connectivity check by asking Android's ConnectivityManager whether any network is
 * currently active.
 */
package im.getsocial.sdk.core.network;

import android.content.Context;
import android.net.ConnectivityManager;

public class InternetConnectivityImpl implements InternetConnectivity {

    private final Context _context;

    public InternetConnectivityImpl(Context context) {
        // Keeps the application context rather than the one passed in, so a short-lived context
        // such as an activity is not kept alive by this object.
        _context = context.getApplicationContext();
    }

    @Override
    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Checks only that an active network exists, not that it is connected or reaches the
        // internet.
        return cm.getActiveNetworkInfo() != null;
    }
}
