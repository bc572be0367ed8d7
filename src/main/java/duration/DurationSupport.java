package duration;

/** Encoded durations: the lowest bit of a value held in milliseconds. */
public final class DurationSupport {

    public static final int marker = 1;
}
