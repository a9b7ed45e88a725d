package im.getsocial.sdk;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import im.getsocial.sdk.core.MetaDataKey;
import im.getsocial.sdk.generated.thrifty.THAnalyticsEvent;
import im.getsocial.sdk.internal.GetSocialInternal;
import im.getsocial.sdk.stub.HadesStandIn;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: a backend stand-in of its own, the manifest's meta-data pointed at it, and the SDK of
 * the process (the one behind the GetSocial facade) made new, as a freshly started app has it.
 */
public final class GetSocialTestHost {
    private static final long TIMEOUT_MS = 10000;

    public final Application application = RuntimeEnvironment.getApplication();
    public final HadesStandIn standIn;

    public GetSocialTestHost() throws Exception {
        standIn = HadesStandIn.start(0, metaData(application).getString(MetaDataKey.APP_ID));
        metaData(application).putInt(MetaDataKey.HADES_PORT, standIn.getPort());
        // The flag is static, while each test's Application is new. Clearing it makes the next
        // init register lifecycle callbacks on this test's Application.
        Field lifecycle = GetSocial.class.getDeclaredField("_lifecycleCallbacksRegistered");
        lifecycle.setAccessible(true);
        lifecycle.set(null, false);
        restart();
    }

    /**
     * The app started again: the SDK made new, its local storage kept. The Application stays, so
     * lifecycle callbacks an earlier init registered stay too (they act on the new SDK).
     */
    public GetSocialTestHost restart() throws Exception {
        // The facade keeps one GetSocialInternal for the process; a test starts it afresh.
        GetSocialInternal internal = GetSocial.getGetSocialInternal();
        Field shared = GetSocialInternal.class.getDeclaredField("_getSocialShared");
        shared.setAccessible(true);
        // Copies the state of a brand-new GetSocialInternal into the facade's own instance. Code
        // that already holds that instance then sees the fresh SDK without the reference changing.
        shared.set(internal, shared.get(new GetSocialInternal()));
        // A listener set in an earlier test would otherwise still receive this test's errors.
        internal.removeGlobalErrorListener();
        return this;
    }

    /**
     * The manifest's meta-data as the SDK reads it; a test may change it before the SDK reads it.
     */
    public static Bundle metaData(Application application) {
        // The package manager hands out copies; the meta-data the SDK reads is this one.
        return shadowOf(application.getPackageManager())
                .getInternalMutablePackageInfo(application.getPackageName()).applicationInfo.metaData;
    }

    /**
     * GetSocial.init as the app calls it; returns once the SDK is initialized.
     */
    public GetSocialTestHost init() {
        Result<Void> result = new Result<>();
        GetSocial.init(application, result);
        result.get();
        return this;
    }

    public void stop() {
        standIn.stop();
    }

    /**
     * Waits for the stand-in to receive an analytics event of the name; returns the last one.
     */
    public THAnalyticsEvent awaitEvent(final String name) {
        final THAnalyticsEvent[] found = new THAnalyticsEvent[1];
        idleUntil(new Condition() {
            @Override
            public boolean holds() {
                // Keeps scanning after a match, so the last matching event is returned.
                for (THAnalyticsEvent event : standIn.getAnalyticsEvents()) {
                    if (event.name.equals(name)) {
                        found[0] = event;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /**
     * Runs the main looper, where the SDK delivers its callbacks, until the condition holds.
     */
    public static void idleUntil(Condition condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.holds()) {
            // Fails after TIMEOUT_MS, 10 s of wall-clock time, not looper time.
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // Runs the tasks queued on the main looper; the short sleep lets the SDK's background
            // threads make progress between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException exception) {
                throw new AssertionError(exception);
            }
        }
        // One more idle runs callbacks posted while the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The body of a GET of the URL, such as an uploaded image the stand-in serves.
     */
    public static byte[] download(String url) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return body.toByteArray();
    }

    /**
     * The PNG of the bitmap, as the SDK uploads it.
     */
    public static byte[] png(Bitmap image) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument does not change the bytes.
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    public interface Condition {
        boolean holds();
    }

    /**
     * A callback of either kind that the test waits on.
     */
    public static final class Result<T> implements Callback<T>, CompletionCallback {
        /**
         * Volatile, and written after the value or error. A reader that sees true therefore also
         * sees what the callback stored.
         */
        private volatile boolean _done;
        private T _value;
        private GetSocialException _error;

        @Override
        public void onSuccess(T value) {
            _value = value;
            _done = true;
        }

        @Override
        public void onSuccess() {
            _done = true;
        }

        @Override
        public void onFailure(GetSocialException exception) {
            _error = exception;
            _done = true;
        }

        /**
         * Waits for the result; a failure fails the test.
         */
        public T get() {
            GetSocialException error = error();
            if (error != null) {
                throw new AssertionError("failed with code " + error.getErrorCode(), error);
            }
            return _value;
        }

        /**
         * Waits for the failure; a success fails the test.
         */
        public GetSocialException failure() {
            GetSocialException error = error();
            // A success leaves no error, so this assertion fails the test.
            assertTrue("expected a failure", error != null);
            return error;
        }

        private GetSocialException error() {
            idleUntil(new Condition() {
                @Override
                public boolean holds() {
                    return _done;
                }
            });
            return _error;
        }
    }
}
