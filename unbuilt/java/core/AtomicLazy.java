/*
 * Lazy value that lets the initializer run on several threads at once but keeps one result, chosen
 * by compare-and-set from the Uninitialized sentinel.
 */
package core;

import function.Producer;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicLazy implements Lazy, Serializable {
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "o");
    public volatile Producer initializer;
    // Updated by UPDATER, which finds this field by its name.
    public volatile Object o;

    @Override // Lazy
    public final Object getValue() {
        // Fast path: any value other than the sentinel is already final.
        Object obj = this.o;
        Uninitialized uninitialized = Uninitialized.INSTANCE;
        if (obj != uninitialized) {
            return obj;
        }
        Producer producer = this.initializer;
        if (producer != null) {
            Object b = producer.produce();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = UPDATER;
            do {
                // Only the caller whose swap succeeds keeps its result and clears the initializer;
                // others loop until the field leaves the sentinel, then return what the winner
                // stored.
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitialized, b)) {
                    this.initializer = null;
                    return b;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitialized);
        }
        return this.o;
    }

    public final String toString() {
        // Printing does not force initialization.
        return this.o != Uninitialized.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
