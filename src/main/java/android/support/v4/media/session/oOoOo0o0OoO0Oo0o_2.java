package android.support.v4.media.session;

/** The media session's state after a confirmed change. */
public final class oOoOo0o0OoO0Oo0o_2 {

    public static int updates;

    /** Counts one more confirmed change. */
    public static void OoOoO0o0oO0O0O0O() {
        updates++;
    }
}
