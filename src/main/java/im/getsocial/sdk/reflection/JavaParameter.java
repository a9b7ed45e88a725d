/*
 * Pairs a value with a declared class that may be a supertype of the value's own type, built
 * through the static parameter factory.
 */
package im.getsocial.sdk.reflection;

public class JavaParameter<T>
{
    final T _parameter;
    final Class<? super T> _class;

    private JavaParameter(T parameter, Class<? super T> clazz) {
        _parameter = parameter;
        _class = clazz;
    }

    public static <T> JavaParameter<T> parameter(T parameter, Class<? super T> clazz){
        return new JavaParameter<>(parameter, clazz);
    }
}
