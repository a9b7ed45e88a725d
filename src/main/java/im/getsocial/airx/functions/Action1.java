package im.getsocial.airx.functions;

/**
 * A side effect on one argument, used to receive the items and the error of a stream.
 */
public interface Action1<T> {
    /**
     * Called on whichever thread the stream delivers the event on.
     */
    void call(T t);
}
