package helpers;

/** Small checks and bit steps. */
public final class MiscHelpers {

    /** Swaps the bits under mask with the bits shift places above them. */
    public static long bitPermuteStep(int shift, long value, long mask) {
        long t = (value ^ (value >>> shift)) & mask;
        return value ^ t ^ (t << shift);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
