package im.getsocial.sdk.core.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Helper class for interfaces.
 */
public final class Interfaces {

    private Interfaces() {
        // HIDE
    }

    /**
     * Returns an implementation of the interface whose methods do nothing. A method returning a
     * primitive gives false or zero, any other gives null.
     */
    public static <T> T emptyOf(Class<T> iface) {
        // Uses the interface's own class loader so the proxy can see it. iface must be an
        // interface, or Proxy throws IllegalArgumentException.
        Object empty = Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                // equals, hashCode and toString also come here. equals gives false even against
                // the proxy itself, hashCode gives 0 and toString gives null.
                return defaultValue(method.getReturnType());
            }
        });
        return iface.cast(empty);
    }

    /**
     * A primitive return type needs a boxed value here, since null would make the proxy throw
     * NullPointerException.
     */
    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        } else if (type == char.class) {
            return '\0';
        } else if (type == byte.class) {
            return (byte) 0;
        } else if (type == short.class) {
            return (short) 0;
        } else if (type == int.class) {
            return 0;
        } else if (type == long.class) {
            return 0L;
        } else if (type == float.class) {
            return 0f;
        } else if (type == double.class) {
            return 0d;
        }
        return null;
    }
}
