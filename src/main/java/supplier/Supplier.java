package supplier;

/** Gives a value. */
public interface Supplier {

    Object get();
}
