/*
 * Computes a value once, on the first getValue call, using double-checked locking. A volatile read
 * returns a cached value without locking; otherwise the producer runs under the lock and its
 * result replaces the uninitialized sentinel.
 */
package app.util;

import java.io.Serializable;

import functions.Producer;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public volatile Object _value;
    public Producer<? extends T> initializer;
    public final Object lock;

    public SynchronizedLazy(Producer initializer, Object unused, int flags) {
        this.initializer = initializer;
        this._value = UninitializedValue.INSTANCE;
        // The lock is the instance itself, so outside code synchronizing on this object contends
        // with initialization.
        this.lock = this;
    }

    @Override
    public T getValue() {
        Object value = this._value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (value != uninitialized) {
            return (T) value;
        }
        Object result;
        synchronized (this.lock) {
            result = this._value;
            // Re-checked under the lock because another thread may have finished initializing
            // after the first read.
            if (result == uninitialized) {
                Producer<? extends T> producer = this.initializer;
                if (producer == null) {
                    throw new NullPointerException();
                }
                result = producer.produce();
                this._value = result;
                // The producer is released only after a successful produce. If produce throws, the
                // sentinel stays and a later call runs it again.
                this.initializer = null;
            }
        }
        return (T) result;
    }

    @Override
    public String toString() {
        // Reads the field directly, so printing never triggers initialization.
        return this._value != UninitializedValue.INSTANCE
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }
}
