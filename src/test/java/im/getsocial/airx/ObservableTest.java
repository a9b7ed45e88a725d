/*
 * Exercises the airx Observable on its own: value flow through map and flatMap, and errors thrown
 * inside functions. It also covers retryWhen with a handler that retries or gives up, thread
 * changes by subscribeOn and observeOn, and the rule that a subscriber sees at most one terminal
 * event. Most tests subscribe a Recorder and compare its event list after waiting for termination,
 * since events may arrive on other threads. The observeOn test uses one shared executor thread,
 * which is shut down after all tests.
 */
package im.getsocial.airx;

import im.getsocial.airx.functions.Action1;
import im.getsocial.airx.functions.Func1;
import im.getsocial.airx.schedulers.Schedulers;
import im.getsocial.sdk.Callback;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.imageupload.function.UploadImageFunc;
import im.getsocial.sdk.imageupload.internal.NativeImageUpload;

import org.junit.AfterClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ObservableTest {

    /**
     * One long-lived thread for observeOn, distinct from both the test thread and the io threads,
     * so the thread checks can tell them apart.
     */
    private static final ExecutorService OBSERVER_THREAD = Executors.newSingleThreadExecutor();

    @AfterClass
    public static void stopObserverThread() {
        OBSERVER_THREAD.shutdown();
    }

    /**
     * 2 is mapped to 6 and flat-mapped to "result 6", which arrives from a new thread; the
     * recorder must see that item once, then completion.
     */
    @Test
    public void mappedAndFlatMappedChainDeliversOneResult() throws InterruptedException {
        Recorder recorder = new Recorder();

        // The inner stream ends on a thread of its own, as a network callback does.
        Observable.just(2)
                .map(new Func1<Integer, Integer>() {
                    @Override
                    public Integer call(Integer value) {
                        return value * 3;
                    }
                })
                .flatMap(new Func1<Integer, Observable<String>>() {
                    @Override
                    public Observable<String> call(final Integer value) {
                        return Observable.create(new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(final Subscriber<? super String> subscriber) {
                                // Emitting from a separate thread checks that the outer chain
                                // forwards events that arrive after subscribe has returned.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        subscriber.onNext("result " + value);
                                        subscriber.onCompleted();
                                    }
                                }).start();
                            }
                        });
                    }
                })
                .unsafeSubscribe(recorder);

        assertEquals(Arrays.asList("next result 6", "completed"), recorder.await());
    }

    @Test
    public void exceptionThrownInAFunctionReachesOnError() throws InterruptedException {
        Recorder recorder = new Recorder();

        Observable.just("friend")
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String userId) {
                        // The exception replaces the item, so flatMap's function never runs and no
                        // next event is recorded.
                        throw new IllegalArgumentException("bad user id");
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String userId) {
                        return Observable.just("removed " + userId);
                    }
                })
                .unsafeSubscribe(recorder);

        // Only the error, carrying the thrown message, is recorded.
        assertEquals(Collections.singletonList("error bad user id"), recorder.await());
    }

    @Test
    public void retryWhenResubscribesOnTheHandlersItemAndGivesUpOnItsError() throws InterruptedException {
        final AtomicInteger subscriptions = new AtomicInteger();
        Observable<String> failsOnce = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The first subscription fails with error code 202; every later one emits answer
                // and completes.
                if (subscriptions.incrementAndGet() == 1) {
                    subscriber.onError(new GetSocialException(202, "session expired"));
                } else {
                    subscriber.onNext("answer");
                    subscriber.onCompleted();
                }
            }
        });
        Recorder retried = new Recorder();
        // RetryOnInvalidSession answers 202 with an item, which makes retryWhen subscribe to
        // failsOnce again.
        failsOnce.retryWhen(new RetryOnInvalidSession()).unsafeSubscribe(retried);

        assertEquals(Arrays.asList("next answer", "completed"), retried.await());
        // One failed subscription plus one retry.
        assertEquals(2, subscriptions.get());

        Recorder givenUp = new Recorder();
        // Code 204 makes the handler emit its own error, and that error, not bad argument, ends
        // the stream.
        Observable.<String>error(new GetSocialException(204, "bad argument"))
                .retryWhen(new RetryOnInvalidSession())
                .unsafeSubscribe(givenUp);

        assertEquals(Collections.singletonList("error handler gives up on 204"), givenUp.await());
    }

    @Test
    public void subscribeOnAndObserveOnMoveTheWork() throws InterruptedException {
        final String testThread = Thread.currentThread().getName();
        final List<String> producerThread = new ArrayList<>();
        final List<String> observerThread = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                producerThread.add(Thread.currentThread().getName());
                subscriber.onNext("item");
                subscriber.onCompleted();
            }
        })
                .observeOn(new Scheduler() {
                    // Each runnable goes to the single observer thread.
                    @Override
                    public void schedule(Runnable runnable) {
                        OBSERVER_THREAD.execute(runnable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String item) {
                        observerThread.add(Thread.currentThread().getName());
                        done.countDown();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error also releases the latch, so a failure ends the wait instead of
                        // running out the five seconds.
                        done.countDown();
                    }
                });

        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Work started by subscribeOn(Schedulers.io()) runs on a thread whose name has the
        // airx-io- prefix.
        assertTrue(producerThread.get(0).startsWith("airx-io-"));
        // The observer ran neither on the test thread nor on the producer's io thread, so
        // observeOn moved it.
        assertTrue(!observerThread.get(0).equals(testThread) && !observerThread.get(0).equals(producerThread.get(0)));
    }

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
        // The URL is never contacted: the stub upload fails straight away.
        UploadImageFunc.create(failingUpload).call("http://127.0.0.1/upload").unsafeSubscribe(uploadRecorder);

        Recorder lateRecorder = new Recorder();
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Completing first means the item and the error that follow must be dropped.
                subscriber.onCompleted();
                subscriber.onNext("late");
                subscriber.onError(new IllegalStateException("late"));
            }
        }).unsafeSubscribe(lateRecorder);

        // Only the error is recorded for the upload, although it also signals completion.
        assertEquals(Collections.singletonList("error upload failed"), uploadRecorder.await());
        assertEquals(Collections.singletonList("completed"), lateRecorder.await());
    }

    /**
     * Retries on an invalid session (202) and passes any other error on, as the SDK's handler
     * does.
     */
    private static class RetryOnInvalidSession implements Func1<Observable<? extends Throwable>, Observable<?>> {
        @Override
        public Observable<?> call(Observable<? extends Throwable> errors) {
            return errors.flatMap(new Func1<Throwable, Observable<?>>() {
                @Override
                public Observable<?> call(Throwable throwable) {
                    // Only GetSocialException errors reach this handler in these tests, so the
                    // cast holds.
                    GetSocialException exception = (GetSocialException) throwable;
                    if (exception.getErrorCode() == 202) {
                        // Any item emitted here makes retryWhen resubscribe; its value is not
                        // used.
                        return Observable.just("re-authenticated");
                    }
                    // An error from the handler becomes the error of the retried stream.
                    return Observable.error(new IllegalStateException("handler gives up on " + exception.getErrorCode()));
                }
            });
        }
    }

    /**
     * Records every event it is handed, terminal ones included.
     */
    private static class Recorder extends Subscriber<Object> {
        /**
         * Synchronized, since events can be added from another thread while await copies the list.
         */
        private final List<String> _events = Collections.synchronizedList(new ArrayList<String>());
        /**
         * Released by the first terminal event; handleError and handleCompleted both count it
         * down.
         */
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

        /**
         * Waits up to five seconds for a terminal event, failing the test otherwise, and returns a
         * copy of the events recorded so far.
         */
        List<String> await() throws InterruptedException {
            assertTrue(_terminated.await(5, TimeUnit.SECONDS));
            return new ArrayList<>(_events);
        }
    }
}
