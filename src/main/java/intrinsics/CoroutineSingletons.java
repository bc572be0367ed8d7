package intrinsics;

/** Markers a suspending call returns instead of a value. */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
