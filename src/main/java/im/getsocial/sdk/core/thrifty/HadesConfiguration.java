package im.getsocial.sdk.core.thrifty;

/**
 * Address of a Hades endpoint: the backend is reached by Thrift over HTTP(S) at host and port.
 */
public final class HadesConfiguration {
    private final String _host;
    private final int _port;
    private final boolean _isSecureConnection;

    /**
     * No checks are made: host may be null and port any int, and the values are kept exactly as
     * given.
     */
    public HadesConfiguration(String host, int port, boolean isSecureConnection) {
        _host = host;
        _port = port;
        _isSecureConnection = isSecureConnection;
    }

    public String getHost() {
        return _host;
    }

    public int getPort() {
        return _port;
    }

    public boolean isSecureConnection() {
        return _isSecureConnection;
    }
}
