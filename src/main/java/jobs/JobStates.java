package jobs;

/** Markers of a job's state. */
public final class JobStates {

    public static final Object COMPLETING_WAITING_CHILDREN = new Object();
    /** Stands for a null result in a completed state. */
    public static final Object NULL = new Object();

    /** The result a completed state holds. */
    public static Object unboxState(Object state) {
        return state == NULL ? null : state;
    }
}
