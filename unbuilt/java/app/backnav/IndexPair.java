/*
 * Immutable pair of ints; the qf.l_2 constructor argument is not stored.
 */
package app.backnav;

public final class IndexPair {
    public final int first;
    public final int second;

    public IndexPair(int first, int second, qf.l_2 callback) {
        this.first = first;
        this.second = second;
    }
}
