package androidx.lifecycle;

/** String building steps shared by the helpers. */
public final class oOoOoO0Oo0oOo0oO_2 {

    /** Appends the two parts to the builder and returns the whole text. */
    public static String oOoOo0O0Oo0O0o0o(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Starts a message: the prefix, the value, then the separator. */
    public static StringBuilder OoOo0oOoO0Oo0Oo0(long value, String prefix, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }
}
