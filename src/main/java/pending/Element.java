package pending;

/** A thread waiting on a row, chained to the next waiter. */
public class Element {

    public Thread thread;
    public Element next;
}
