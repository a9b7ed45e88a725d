package im.getsocial.sdk.functional;

/**
 * An immutable pair, for passing two values as one item of a chain.
 */
public final class Tuple<A, B> {

    private final A _first;
    private final B _second;

    private Tuple(A first, B second) {
        _first = first;
        _second = second;
    }

    /**
     * Either value may be null. Tuple defines no equals or hashCode, so two pairs compare by
     * identity.
     */
    public static <A, B> Tuple<A, B> tupleFrom(A first, B second) {
        return new Tuple<>(first, second);
    }

    public A getFirst() {
        return _first;
    }

    public B getSecond() {
        return _second;
    }
}
