package text;

/** Finishes messages built from text and numbers. */
public final class Strings {

    public static String concat(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendNumber(int value, String prefix) {
        return prefix + value;
    }
}
