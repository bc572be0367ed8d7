package android.support.v4.media.session;

/** The media session's state after a confirmed change. */
public final class SessionChanges {

    public static int updates;

    /** Counts one more confirmed change. */
    public static void confirm() {
        updates++;
    }
}
