/*
 * Pass-throughs for two jobs: closing a resource while another failure is already pending, and
 * attaching a second failure to the first.
 */
package resources;

import java.io.Closeable;

import com.bumptech.glide.EntityInsertAdapter;

/** Closing that keeps the failure already in flight. */
public final class Closeables {

    public static void closeFinally(Closeable closeable, Throwable cause) {
        EntityInsertAdapter.closeFinally(closeable, cause);
    }

    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        // Skips self-suppression, which Throwable.addSuppressed rejects with an
        // IllegalArgumentException.
        if (cause != suppressed) cause.addSuppressed(suppressed);
    }
}
