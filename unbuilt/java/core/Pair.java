/*
 * Immutable two-value tuple, compared field by field with Equality.areEqual and printed as (first,
 * second).
 */
package core;

import java.io.Serializable;

import lang.Equality;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B b) {
        this.first = first;
        this.second = b;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal without comparing fields.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) other;
        if (!Equality.areEqual(this.first, pair.first)) {
            return false;
        }
        if (!Equality.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        A first = this.first;
        // A null field counts as 0: first hash 2 and second null give 2 * 31 + 0 = 62.
        int hashCode = (first == null ? 0 : first.hashCode()) * 31;
        B b = this.second;
        return hashCode + (b != null ? b.hashCode() : 0);
    }

    public final String toString() {
        // Null fields print as null.
        return "(" + this.first + ", " + this.second + ")";
    }
}
