package im.getsocial.airx;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.imageupload.function.UploadImageFunc;
import im.getsocial.sdk.imageupload.internal.NativeImageUpload;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The airx rule no job's path tests: a subscriber takes one terminal event. map, flatMap,
 * retryWhen, subscribeOn and observeOn are on every job's path, and their faults fail the job tests.
 */
public class ObservableTest {

    @Test
    public void nothingIsDeliveredAfterTheFirstTerminalEvent() throws InterruptedException {
        // A failed upload sends onError and then onCompleted.
        NativeImageUpload failingUpload = new NativeImageUpload() {
            @Override
            public boolean hasImage() {
                return true;
            }

            @Override
            public void uploadImage(String imageUploadUrl, Callback<String> callback) {
                callback.onFailure(new GetSocialException(1, "upload failed"));
            }
        };
        Recorder uploadRecorder = new Recorder();
        UploadImageFunc.create(failingUpload).call("http://127.0.0.1/upload").unsafeSubscribe(uploadRecorder);

        Recorder lateRecorder = new Recorder();
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onCompleted();
                subscriber.onNext("late");
                subscriber.onError(new IllegalStateException("late"));
            }
        }).unsafeSubscribe(lateRecorder);

        assertEquals(Collections.singletonList("error upload failed"), uploadRecorder.await());
        assertEquals(Collections.singletonList("completed"), lateRecorder.await());
    }

    /**
     * Records every event it is handed, terminal ones included.
     */
    private static class Recorder extends Subscriber<Object> {
        private final List<String> _events = Collections.synchronizedList(new ArrayList<String>());
        private final CountDownLatch _terminated = new CountDownLatch(1);

        @Override
        protected void handleNext(Object item) {
            _events.add("next " + item);
        }

        @Override
        protected void handleError(Throwable throwable) {
            _events.add("error " + throwable.getMessage());
            _terminated.countDown();
        }

        @Override
        protected void handleCompleted() {
            _events.add("completed");
            _terminated.countDown();
        }

        List<String> await() throws InterruptedException {
            assertTrue(_terminated.await(5, TimeUnit.SECONDS));
            return new ArrayList<>(_events);
        }
    }
}
