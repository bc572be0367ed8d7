/*
 * Caches with double-checked locking: the volatile flag is read without the lock, and only the
 * first caller inside the lock runs the delegate. The value is written before the flag, so any
 * reader that sees true also sees the value.
 */
package supplier;

import java.io.Serializable;

/** Asks the delegate once and keeps its value; serializable with it. */
public class MemoizingSupplier implements Supplier, Serializable {

    final Supplier delegate;
    /**
     * Transient, so a deserialized copy starts uninitialized and asks its delegate again.
     */
    transient volatile boolean initialized;
    transient Object value;

    public MemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
