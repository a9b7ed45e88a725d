package im.getsocial.sdk.core.component;

/**
 * Builds the component of its identifier the first time the component is asked for.
 */
public abstract class ComponentProvider<T> {

    public abstract ComponentIdentifier getIdentifier();

    /**
     * The resolver caches the result, null included, until the provider is registered again.
     */
    public abstract T provideComponent(ComponentResolver componentResolver);
}
