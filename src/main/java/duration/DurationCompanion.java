package duration;

/** Encoded durations: the lowest bit of a value held in nanoseconds. */
public final class DurationCompanion {

    public static final int marker = 0;
}
