/*
 * Lazy value computed once under a lock, with double-checked reads of the volatile _v field.
 */
package core;

import function.Producer;

import java.io.Serializable;

public final class SynchronizedLazy implements Lazy, Serializable {
    public volatile Object _v;
    public Producer initializer;
    /**
     * The holder itself is the monitor.
     */
    public final Object lock = this;

    public SynchronizedLazy(Producer producer) {
        this.initializer = producer;
        this._v = Uninitialized.INSTANCE;
    }

    @Override // Lazy
    public final Object getValue() {
        Object obj = this._v;
        Uninitialized uninitialized = Uninitialized.INSTANCE;
        if (obj != uninitialized) {
            return obj;
        }
        synchronized (this.lock) {
            // Re-read inside the lock: another thread may have stored the value while this one
            // waited.
            obj = this._v;
            if (obj == uninitialized) {
                Producer producer = this.initializer;
                // If produce throws, _v stays the sentinel and the initializer is kept, so a later
                // call retries.
                obj = producer.produce();
                this._v = obj;
                this.initializer = null;
            }
        }
        return obj;
    }

    public final String toString() {
        return this._v != Uninitialized.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
