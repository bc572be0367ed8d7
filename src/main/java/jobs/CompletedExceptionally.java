package jobs;

/** The state of a job that failed with a cause. */
public class CompletedExceptionally {

    public final Throwable cause;
    public boolean handled;

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
