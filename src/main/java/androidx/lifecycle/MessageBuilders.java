package androidx.lifecycle;

/** String building steps shared by the helpers. */
public final class MessageBuilders {

    /** Appends the two parts to the builder and returns the whole text. */
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Starts a message: the prefix, the value, then the separator. */
    public static StringBuilder startMessage(long value, String prefix, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }
}
