package im.getsocial.airx.functions;

/**
 * A function of one argument, used by the operators that transform an item.
 */
public interface Func1<T, R> {
    /**
     * May run on any thread the stream emits on, and a throw becomes the stream's error.
     */
    R call(T t);
}
