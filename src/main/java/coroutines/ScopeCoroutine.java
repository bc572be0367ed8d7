package coroutines;

import jobs.JobStates;

/** A coroutine run in a scope: completes once with its result after its children finish. */
public class ScopeCoroutine {

    /** Children still running; completion waits for them. */
    public int activeChildren;
    /** The final state, null while the coroutine is not complete. */
    public Object state;

    /** Completes with the proposed result, or returns the waiting marker while children run. */
    public Object makeCompletingOnce(Object proposed) {
        if (state != null) throw new IllegalStateException("Job " + this + " is already complete, but is being completed with " + proposed);
        if (activeChildren > 0) return JobStates.COMPLETING_WAITING_CHILDREN;
        state = proposed == null ? JobStates.NULL : proposed;
        return state;
    }
}
