/*
 * Carries Thrift messages over HTTP POST. write buffers bytes in memory, flush sends the whole
 * buffer as the request body and opens the response stream, and read then pulls bytes from that
 * response. connect must run before flush, and flush before read, because each step uses a field
 * set by the one before it. close disconnects the connection. The Builder validates the host and
 * port and chooses between http and https.
 */
package im.getsocial.sdk.core.thrifty;

import im.getsocial.shadow.thrifty.transport.Transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransport extends Transport {

    private static final String HEADER_CONTENT_TYPE_KEY = "Content-Type";
    private static final String HEADER_CONTENT_TYPE_VALUE = "application/x-thrift";
    private static final String HEADER_ACCEPT_KEY = "Accept";
    private static final String HEADER_ACCEPT_VALUE = "application/x-thrift";
    private static final String HEADER_USER_AGENT_KEY = "User-Agent";
    private static final String HEADER_USER_AGENT_VALUE = "GetSocialSDK/HttpTransport";

    /**
     * Collects one request body across write calls. flush empties it, so each request starts with
     * an empty buffer.
     */
    private final ByteArrayOutputStream _byteArrayOutputStream = new ByteArrayOutputStream();

    private final String _protocol;
    private final String _host;
    private final int _port;
    private final int _connectionTimeout;

    /**
     * Null until connect runs. flush and close both dereference it.
     */
    private HttpURLConnection _connection;
    /**
     * Null until flush runs. It holds the response of the most recent request only.
     */
    private InputStream _inputStream;

    HttpTransport(Builder builder) {
        if (builder._isSecure) {
            _protocol = "https://";
        }
        else {
            _protocol = "http://";
        }
        _host = builder._host;
        _port = builder._port;
        _connectionTimeout = builder._connectionTimeout;
    }


    protected String getHost() {
        return _host;
    }

    protected int getPort() {
        return _port;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        // Reads directly from the response of the last flush. It does no buffering of its own.
        return _inputStream.read(buffer, offset, count);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        _byteArrayOutputStream.write(buffer, offset, count);
    }

    @Override
    public void flush() throws IOException {
        byte[] data = _byteArrayOutputStream.toByteArray();
        // The buffer is cleared before sending, so this request's bytes never carry into the next
        // one, even if the network write below throws.
        _byteArrayOutputStream.reset();
        _connection.getOutputStream().write(data);
        // Asking for the input stream completes the request and waits for the response, so the
        // body must be fully written before this call.
        _inputStream = _connection.getInputStream();
    }

    @Override
    public void close() throws IOException {
        _connection.disconnect();
    }

    public void connect() throws IOException {
        final URL url = new URL(_protocol + _host + ":" + _port);
        _connection = (HttpURLConnection) url.openConnection();

        // Zero, the builder's default, means HttpURLConnection waits indefinitely to connect. No
        // read timeout is set, so a slow response can block read.
        _connection.setConnectTimeout(_connectionTimeout);

        _connection.setRequestMethod("POST");
        _connection.setRequestProperty(HEADER_CONTENT_TYPE_KEY, HEADER_CONTENT_TYPE_VALUE);
        _connection.setRequestProperty(HEADER_ACCEPT_KEY, HEADER_ACCEPT_VALUE);
        _connection.setRequestProperty(HEADER_USER_AGENT_KEY, HEADER_USER_AGENT_VALUE);

        // Required so that getOutputStream in flush can send a request body.
        _connection.setDoOutput(true);

        _connection.setUseCaches(false);

    }

    public static class Builder {
        private final String _host;
        private final int _port;
        private boolean _isSecure;
        private int _connectionTimeout = 0;

        /**
         * Constructs a new builder.
         *
         * @param host The host
         * @param port The port
         */
        public Builder(String host, int port) {
            // Null and empty hosts are both rejected with the same exception type.
            if (host == null || host.length() == 0) {
                throw new NullPointerException("host");
            }

            // Accepts ports 0 through 65535 inclusive, so 0 passes this check.
            if (port < 0 || port > 65535) {
                throw new IllegalStateException("Invalid port number: " + port);
            }

            _host = host;
            _port = port;
            _connectionTimeout = 0;
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            _connectionTimeout = connectionTimeout;
            return this;
        }

        public Builder setIsSecure(boolean isSecure) {
            _isSecure = isSecure;
            return this;
        }

        /**
         * @return A fully constructed {@link HttpTransport}.
         */
        public HttpTransport build() {
            return new HttpTransport(this);
        }
    }
}
