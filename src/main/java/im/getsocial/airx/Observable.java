package im.getsocial.airx;

import im.getsocial.airx.functions.Action1;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

/**
 * A cold stream of items: nothing runs until it is subscribed, and every subscription runs the
 * producer again. An exception thrown by the producer or by a function given to an operator ends
 * the stream with that exception as its error.
 */
public class Observable<T> {

    /**
     * Used only by subscribe() to log errors that nothing else receives.
     */
    private static final Log _log = GsLog.create(Observable.class);

    private final OnSubscribe<T> _onSubscribe;

    /**
     * Streams are built only through create, the factories and the operators, each with the
     * producer it is given.
     */
    private Observable(OnSubscribe<T> onSubscribe) {
        _onSubscribe = onSubscribe;
    }

    public static <T> Observable<T> create(OnSubscribe<T> onSubscribe) {
        return new Observable<>(onSubscribe);
    }

    /**
     * Emits the one item, which may be null, and completes.
     */
    public static <T> Observable<T> just(@Nullable final T item) {
        return create(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                subscriber.onNext(item);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits the items in their order and completes; an empty array only completes.
     */
    public static <T> Observable<T> from(final T[] items) {
        return create(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                for (T item : items) {
                    subscriber.onNext(item);
                }
                subscriber.onCompleted();
            }
        });
    }

    public static <T> Observable<T> error(final Throwable throwable) {
        return create(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                subscriber.onError(throwable);
            }
        });
    }

    /**
     * An exception from func becomes the stream's error, and the item that caused it is not passed
     * on.
     */
    public <R> Observable<R> map(final Func1<? super T, ? extends R> func) {
        return create(new OnSubscribe<R>() {
            @Override
            public void call(final Subscriber<? super R> subscriber) {
                unsafeSubscribe(new ForwardingSubscriber<T>(subscriber) {
                    @Override
                    protected void handleNext(T item) {
                        R result;
                        try {
                            result = func.call(item);
                        } catch (Throwable throwable) {
                            // Terminates this subscriber first, so items the producer still sends
                            // after the failure are dropped.
                            onError(throwable);
                            return;
                        }
                        // Outside the try, so an exception thrown downstream is not reported as an
                        // error of func.
                        subscriber.onNext(result);
                    }
                });
            }
        });
    }

    /**
     * Subscribes to the stream the function gives for each item and merges their items. The inner
     * streams may finish on other threads; the result completes once this stream and every inner
     * one have completed, and the first error from any of them ends it.
     */
    public <R> Observable<R> flatMap(final Func1<? super T, ? extends Observable<? extends R>> func) {
        return create(new OnSubscribe<R>() {
            @Override
            public void call(final Subscriber<? super R> subscriber) {
                // A new FlatMapSubscriber for each subscription, so its count and lock belong to
                // that one run.
                unsafeSubscribe(new FlatMapSubscriber<T, R>(subscriber, func));
            }
        });
    }

    /**
     * On an error of this stream, the handler gets a stream of that error: if the stream it returns
     * emits an item, this stream is subscribed again; if it ends with an error, that error is
     * passed on; if it completes without an item, the result completes.
     */
    public Observable<T> retryWhen(final Func1<? super Observable<? extends Throwable>, ? extends Observable<?>> handler) {
        return create(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                subscribeWithRetry(subscriber, handler);
            }
        });
    }

    /**
     * Delivers the items and the terminal event on the scheduler, in the order they came.
     */
    public Observable<T> observeOn(final Scheduler scheduler) {
        return create(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // A new ObserveOnSubscriber for each subscription, so every run has its own queue.
                unsafeSubscribe(new ObserveOnSubscriber<T>(subscriber, scheduler));
            }
        });
    }

    /**
     * Subscribes, and so runs the producer, on the scheduler.
     */
    public Observable<T> subscribeOn(final Scheduler scheduler) {
        return create(new OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> subscriber) {
                // The caller returns at once. Without observeOn, the producer and every event it
                // sends run on the scheduler's thread.
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        unsafeSubscribe(subscriber);
                    }
                });
            }
        });
    }

    /**
     * Runs the stream for its side effects; an error is logged, never thrown.
     */
    public void subscribe() {
        subscribe(new Action1<T>() {
            @Override
            public void call(T item) {
                // items are not used
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                _log.error(throwable);
            }
        });
    }

    /**
     * An exception thrown by onNextAction ends the stream and goes to onErrorAction.
     */
    public void subscribe(final Action1<? super T> onNextAction, final Action1<Throwable> onErrorAction) {
        unsafeSubscribe(new Subscriber<T>() {
            @Override
            protected void handleNext(T item) {
                // onError marks this subscriber terminated, so items still sent afterwards never
                // reach onNextAction.
                try {
                    onNextAction.call(item);
                } catch (Throwable throwable) {
                    onError(throwable);
                }
            }

            @Override
            protected void handleError(Throwable throwable) {
                // Called at most once, because Subscriber lets only the first terminal event
                // through.
                onErrorAction.call(throwable);
            }

            @Override
            protected void handleCompleted() {
                // nothing to do
            }
        });
    }

    /**
     * Package-private, for the operators. A producer that throws ends the stream with that
     * exception. If the producer already sent a terminal event, the exception is dropped.
     */
    void unsafeSubscribe(Subscriber<? super T> subscriber) {
        try {
            _onSubscribe.call(subscriber);
        } catch (Throwable throwable) {
            subscriber.onError(throwable);
        }
    }

    /**
     * Each attempt subscribes a fresh ForwardingSubscriber, because the subscriber of the failed
     * attempt has terminated and would ignore every event.
     */
    private void subscribeWithRetry(final Subscriber<? super T> subscriber, final Func1<? super Observable<? extends Throwable>, ? extends Observable<?>> handler) {
        unsafeSubscribe(new ForwardingSubscriber<T>(subscriber) {
            @Override
            protected void handleNext(T item) {
                subscriber.onNext(item);
            }

            @Override
            protected void handleError(Throwable throwable) {
                Observable<?> retrySignal;
                try {
                    // The handler is called anew for each error and sees only that one error.
                    retrySignal = handler.call(Observable.<Throwable>just(throwable));
                } catch (Throwable handlerThrowable) {
                    // A handler that throws ends the result with its own exception, and no retry
                    // happens.
                    subscriber.onError(handlerThrowable);
                    return;
                }
                retrySignal.unsafeSubscribe(new Subscriber<Object>() {
                    // Only the first item counts; whatever the signal sends after it is ignored.
                    private final AtomicBoolean _retried = new AtomicBoolean();

                    @Override
                    protected void handleNext(Object item) {
                        // A signal that emits several items still retries only once.
                        if (_retried.compareAndSet(false, true)) {
                            subscribeWithRetry(subscriber, handler);
                        }
                    }

                    @Override
                    protected void handleError(Throwable signalThrowable) {
                        // After a retry, the new attempt decides how the result ends, and the
                        // signal's own end is ignored.
                        if (!_retried.get()) {
                            subscriber.onError(signalThrowable);
                        }
                    }

                    @Override
                    protected void handleCompleted() {
                        if (!_retried.get()) {
                            subscriber.onCompleted();
                        }
                    }
                });
            }
        });
    }

    /**
     * The producer of a stream, called once for each subscription.
     */
    public interface OnSubscribe<T> {
        void call(Subscriber<? super T> subscriber);
    }

    /**
     * Passes the terminal events on to the downstream subscriber.
     */
    private abstract static class ForwardingSubscriber<T> extends Subscriber<T> {
        /**
         * Only terminal events are forwarded, so the item type is left open.
         */
        private final Subscriber<?> _downstream;

        ForwardingSubscriber(Subscriber<?> downstream) {
            _downstream = downstream;
        }

        @Override
        protected void handleError(Throwable throwable) {
            _downstream.onError(throwable);
        }

        @Override
        protected void handleCompleted() {
            _downstream.onCompleted();
        }
    }

    /**
     * Merges the inner streams of flatMap for one subscription.
     */
    private static final class FlatMapSubscriber<T, R> extends Subscriber<T> {
        private final Subscriber<? super R> _downstream;
        private final Func1<? super T, ? extends Observable<? extends R>> _func;
        /**
         * Inner streams may emit on different threads; the downstream gets one event at a time.
         */
        private final Object _lock = new Object();
        /**
         * This stream counts as one running source until it completes, each inner one as another.
         */
        private final AtomicInteger _running = new AtomicInteger(1);

        FlatMapSubscriber(Subscriber<? super R> downstream, Func1<? super T, ? extends Observable<? extends R>> func) {
            _downstream = downstream;
            _func = func;
        }

        @Override
        protected void handleNext(T item) {
            Observable<? extends R> inner;
            try {
                inner = _func.call(item);
            } catch (Throwable throwable) {
                // Terminates this subscriber, so later items of this stream start no inner stream.
                onError(throwable);
                return;
            }
            // Counted before subscribing. Otherwise an inner stream that completes at once would
            // take the count from 1 to 0 and complete the result while this stream still runs.
            _running.incrementAndGet();
            inner.unsafeSubscribe(new Subscriber<R>() {
                @Override
                protected void handleNext(R innerItem) {
                    synchronized (_lock) {
                        _downstream.onNext(innerItem);
                    }
                }

                @Override
                protected void handleError(Throwable throwable) {
                    // An inner error ends the result at once, and the downstream ignores any later
                    // events.
                    error(throwable);
                }

                @Override
                protected void handleCompleted() {
                    sourceCompleted();
                }
            });
        }

        @Override
        protected void handleError(Throwable throwable) {
            error(throwable);
        }

        @Override
        protected void handleCompleted() {
            sourceCompleted();
        }

        private void error(Throwable throwable) {
            synchronized (_lock) {
                _downstream.onError(throwable);
            }
        }

        private void sourceCompleted() {
            // Example: this stream emits two items and completes. The count goes 1, 2, 3 and
            // reaches 0 only on the third completion, in whatever order the completions come.
            if (_running.decrementAndGet() == 0) {
                synchronized (_lock) {
                    _downstream.onCompleted();
                }
            }
        }
    }

    /**
     * It is also the drain task itself, so one Runnable is scheduled however many events arrive.
     */
    private static final class ObserveOnSubscriber<T> extends Subscriber<T> implements Runnable {
        private final Subscriber<? super T> _downstream;
        private final Scheduler _scheduler;
        private final Queue<Runnable> _events = new ConcurrentLinkedQueue<>();
        /**
         * Events queued and not yet delivered; one drain task runs while it is above zero, so the
         * events keep their order on any scheduler.
         */
        private final AtomicInteger _pending = new AtomicInteger();

        ObserveOnSubscriber(Subscriber<? super T> downstream, Scheduler scheduler) {
            _downstream = downstream;
            _scheduler = scheduler;
        }

        @Override
        protected void handleNext(final T item) {
            enqueue(new Runnable() {
                @Override
                public void run() {
                    _downstream.onNext(item);
                }
            });
        }

        @Override
        protected void handleError(final Throwable throwable) {
            enqueue(new Runnable() {
                @Override
                public void run() {
                    _downstream.onError(throwable);
                }
            });
        }

        @Override
        protected void handleCompleted() {
            enqueue(new Runnable() {
                @Override
                public void run() {
                    _downstream.onCompleted();
                }
            });
        }

        @Override
        public void run() {
            // do-while, because a drain is scheduled only after an event is counted, so there is
            // always at least one to run.
            do {
                // poll never returns null here, because each event is offered before it is
                // counted.
                _events.poll().run();
            } while (_pending.decrementAndGet() != 0);
        }

        private void enqueue(Runnable event) {
            // Offered before counting, so a drain that sees the count can always poll the event.
            _events.offer(event);
            // Only the step from 0 to 1 schedules a drain, and while it runs, new events join its
            // loop. Example: two events arrive while idle. The first schedules the drain; the
            // second finds 1 and only counts.
            if (_pending.getAndIncrement() == 0) {
                _scheduler.schedule(this);
            }
        }
    }
}
