package im.getsocial.sdk.functional;

import im.getsocial.airx.functions.Func1;

import javax.annotation.Nullable;

/**
 * A step in a chain that produces its result without looking at the item it gets.
 */
public abstract class Func<R> implements Func1<Object, R> {

    public abstract R call();

    /**
     * Final, so subclasses implement only call(); the incoming item is dropped.
     */
    @Override
    public final R call(@Nullable Object ignored) {
        return call();
    }
}
