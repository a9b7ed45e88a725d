package im.getsocial.sdk.functional;

import im.getsocial.airx.functions.Func1;

/**
 * A side-effect step in a chain that uses the item it gets and passes null on.
 */
public abstract class VoidFunc1<T> implements Func1<T, Void> {

    public abstract void callVoid(T t);

    /**
     * The next step always receives null, whatever callVoid did.
     */
    @Override
    public final Void call(T t) {
        callVoid(t);
        return null;
    }
}
