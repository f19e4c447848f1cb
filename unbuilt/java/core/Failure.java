/*
 * Wraps a Throwable as a failed outcome; two are equal when the wrapped exceptions are equal.
 */
package core;

import java.io.Serializable;

import lang.Equality;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable th) {
        this.exception = th;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof Failure) && Equality.areEqual(this.exception, ((Failure) other).exception);
    }

    @Override
    public final int hashCode() {
        // Delegates to the exception, so a Failure built with null throws here.
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
