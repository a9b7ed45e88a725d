package im.getsocial.sdk.functional;

import im.getsocial.airx.functions.Func1;

import javax.annotation.Nullable;

/**
 * A side-effect step in a chain that ignores the item it gets and passes null on.
 */
public abstract class VoidFunc implements Func1<Object, Void> {

    public abstract void callVoid();

    /**
     * Final, so subclasses implement only callVoid; the next step always receives null.
     */
    @Override
    public final Void call(@Nullable Object ignored) {
        callVoid();
        return null;
    }
}
