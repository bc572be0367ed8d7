package validation;

/** Rejects arguments that break a stated condition. */
public final class ArgumentChecks {

    public static void checkArgument(long value, String template, boolean condition) {
        if (!condition) throw new IllegalArgumentException(String.format(template, value));
    }
}
