package app.tuples;

/**
 * A name and the value it maps to, for building lookup tables.
 */
public final class StatPair<A, B> {
    public final A first;
    public final B second;

    public StatPair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
