package im.getsocial.airx;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receives the items of a stream and then at most one terminal event, an error or the completion.
 * Every event after the first terminal one is ignored: some producers send onCompleted right after
 * onError, and a connection may report an error long after its stream has ended.
 */
public abstract class Subscriber<T> {

    /**
     * Set once, by the first terminal event. compareAndSet lets exactly one of two racing terminal
     * events through.
     */
    private final AtomicBoolean _terminated = new AtomicBoolean();

    public final void onNext(T item) {
        // Items do not terminate, so any number may be handled before the end.
        if (!_terminated.get()) {
            handleNext(item);
        }
    }

    public final void onError(Throwable throwable) {
        if (_terminated.compareAndSet(false, true)) {
            handleError(throwable);
        }
    }

    public final void onCompleted() {
        if (_terminated.compareAndSet(false, true)) {
            handleCompleted();
        }
    }

    protected abstract void handleNext(T item);

    protected abstract void handleError(Throwable throwable);

    protected abstract void handleCompleted();
}
