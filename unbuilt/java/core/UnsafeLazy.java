/*
 * Lazy value with no locking; concurrent first calls could each run the producer.
 */
package core;

import function.Producer;

import java.io.Serializable;

public final class UnsafeLazy implements Lazy, Serializable {
    public Producer initializer;
    public Object value;

    @Override // Lazy
    public final Object getValue() {
        if (this.value == Uninitialized.INSTANCE) {
            Producer producer = this.initializer;
            // If produce throws, value keeps the sentinel and the next call tries again.
            this.value = producer.produce();
            this.initializer = null;
        }
        return this.value;
    }

    public final String toString() {
        return this.value != Uninitialized.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
