package supply;

import select.ElementList;

/** Makes empty element lists of a starting capacity. */
public class Supplier implements java.util.function.Supplier<ElementList> {

    private final int capacity;

    public Supplier(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public ElementList get() {
        return new ElementList(capacity);
    }
}
