package lazy;

import kotlin.jvm.functions.Function0;

/** Holds a producer and, after the first getValue(), the value it produced. */
public class LazyHolder implements LazyValue {

    public Function0 initializer;
    public LazyMode mode;
    /** How many times the producer ran: 0 until the first getValue(), then 1. */
    public int computed;
    private Object value;

    public LazyHolder(int computed) {
        this.computed = computed;
    }

    @Override
    public synchronized Object getValue() {
        if (computed == 0) {
            value = initializer.invoke();
            initializer = null;
            computed++;
        }
        return value;
    }
}
