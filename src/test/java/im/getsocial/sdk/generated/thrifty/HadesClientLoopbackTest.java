package im.getsocial.sdk.generated.thrifty;

import im.getsocial.sdk.core.thrifty.HttpTransport;
import im.getsocial.sdk.stub.HadesStandIn;
import im.getsocial.shadow.thrifty.protocol.BinaryProtocol;
import im.getsocial.shadow.thrifty.service.ClientBase;
import im.getsocial.shadow.thrifty.service.ServiceMethodCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** HadesClient over HttpTransport against the backend stand-in on loopback. */
public class HadesClientLoopbackTest {
    private static final String APP_ID = "test-app";

    private HadesStandIn _standIn;

    @Before
    public void startStandIn() throws Exception {
        _standIn = HadesStandIn.start(0, APP_ID);
    }

    @After
    public void stopStandIn() {
        _standIn.stop();
    }

    @Test
    public void authenticatesThenPostsAndReadsTheFeed() throws Throwable {
        THSdkAuthRequest request = new THSdkAuthRequest();
        request.appId = APP_ID;
        THSdkAuthResponse created = call((client, callback) -> client.authenticateSdk(request, callback));
        assertTrue(created.firstSession);

        request.userId = created.user.id;
        request.password = created.user.password;
        THSdkAuthResponse auth = call((client, callback) -> client.authenticateSdk(request, callback));
        assertEquals(created.user.id, auth.user.id);
        assertFalse(auth.firstSession);

        THActivityPostContent content = new THActivityPostContent();
        content.text = "Hello";
        THActivityPost post = call((client, callback) -> client.postActivity(auth.sessionId, "g-global", content, callback));
        List<THActivityPost> feed = call((client, callback) -> client.getActivities(auth.sessionId, "g-global", new THActivitiesQuery(), callback));

        assertEquals(1, feed.size());
        assertEquals(post.id, feed.get(0).id);
        assertEquals("Hello", feed.get(0).content.text);
        assertEquals(auth.user.id, feed.get(0).author.id);
    }

    @Test
    public void anUnknownSessionComesBackAsTHErrors() throws Throwable {
        try {
            this.<List<THActivityPost>>call((client, callback) -> client.getActivities("no-such-session", "g-global", new THActivitiesQuery(), callback));
            fail();
        } catch (THErrors errors) {
            assertEquals(THErrorCode.InvalidSession, errors.errors.get(0).errorCode);
        }
    }

    private interface Call<T> {
        void send(HadesClient client, ServiceMethodCallback<T> callback);
    }

    /** Sends one call on a new client, as ThriftyCommunicatorImpl does, and waits for its result. */
    private <T> T call(Call<T> call) throws Throwable {
        HttpTransport transport = new HttpTransport.Builder("127.0.0.1", _standIn.getPort()).build();
        transport.connect();
        CompletableFuture<T> result = new CompletableFuture<>();
        HadesClient client = new HadesClient(new BinaryProtocol(transport), new ClientBase.Listener() {
            @Override
            public void onTransportClosed() {
            }

            @Override
            public void onError(Throwable error) {
                result.completeExceptionally(error);
            }
        });
        call.send(client, new ServiceMethodCallback<T>() {
            @Override
            public void onSuccess(T value) {
                result.complete(value);
            }

            @Override
            public void onError(Throwable error) {
                result.completeExceptionally(error);
            }
        });
        try {
            return result.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw e.getCause();
        } finally {
            client.close();
        }
    }
}
