package resources;

import java.io.Closeable;

import com.bumptech.glide.oOoOoOo0O0O0oO0o_2;

/** Closing that keeps the failure already in flight. */
public final class Closeables {

    public static void closeFinally(Closeable closeable, Throwable cause) {
        oOoOoOo0O0O0oO0o_2.oOoO0OoO0oOo0oOo(closeable, cause);
    }

    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) cause.addSuppressed(suppressed);
    }
}
