package im.getsocial.sdk.core.component;

/**
 * Typed key of a component. Components are told apart by the identifier instance, so two
 * identifiers of the same class are two different components.
 */
public abstract class ComponentIdentifier<T> {

    /**
     * Lookups use the identifier instance, so share one constant per component.
     */
    public abstract Class getComponentClass();
}
