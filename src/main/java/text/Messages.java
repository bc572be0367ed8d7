package text;

/** Message building. */
public final class Messages {

    /** Starts a message: the prefix, the value, then the separator. */
    public static StringBuilder build(int value, String prefix, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }
}
