/*
 * A list backed by an array that grows by doubling, to at least four slots, and refuses adds once
 * isReadOnly is set. EMPTY is shared and made read-only when the class loads.
 */
package collections;

import java.util.AbstractList;
import java.util.Arrays;

/** A growable list that becomes read-only once built. */
public class CollectionBuilder extends AbstractList<Object> {

    public static final CollectionBuilder EMPTY = new CollectionBuilder(0);

    static {
        EMPTY.isReadOnly = true;
    }

    public Object[] array;
    public int size;
    public boolean isReadOnly;

    public CollectionBuilder(int capacity) {
        array = new Object[capacity];
    }

    /** Throws when the builder was already built. */
    public void checkIsMutable() {
        if (isReadOnly) throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(Object element) {
        checkIsMutable();
        // Growth from capacity 0 goes to 4, then 8, then 16, and copyOf keeps the existing
        // elements.
        if (size == array.length) array = Arrays.copyOf(array, Math.max(4, size * 2));
        array[size++] = element;
        // Incrementing modCount lets iterators from AbstractList fail fast when the list changes
        // during iteration.
        modCount++;
        return true;
    }

    @Override
    public Object get(int index) {
        // Checked against size, not the array length, because slots past size hold no elements.
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
