/*
 * Uses a null delegate as the "computed" mark: the first get() inside the lock stores the value,
 * then drops the delegate so it can be collected.
 */
package supplier;

/** Asks the delegate once, keeps its value and drops the delegate. */
public class NonSerializableMemoizingSupplier implements Supplier {

    volatile Supplier delegate;
    Object value;

    public NonSerializableMemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (delegate != null) {
            synchronized (this) {
                if (delegate != null) {
                    value = delegate.get();
                    // Value is written before the volatile delegate is cleared, so any thread that
                    // reads null also sees the value.
                    delegate = null;
                }
            }
        }
        return value;
    }
}
