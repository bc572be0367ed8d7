package pending;

/** A pending row: its value once set, its waiting threads and its listeners. */
public class Row {

    public Object value;
    public Element waiters;
    public ListenerEntry listeners;
}
