/*
 * Interface for asking whether the device currently has network connectivity.
 */
package im.getsocial.sdk.core.network;

public interface InternetConnectivity {

    boolean isInternetAvailable();
}
