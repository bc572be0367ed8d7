package pending;

/** A listener of a row, chained to the next listener. */
public class ListenerEntry {

    public final Runnable listener;
    public ListenerEntry next;

    public ListenerEntry(Runnable listener) {
        this.listener = listener;
    }
}
