package guards;

import java.util.concurrent.Semaphore;

/** A permit held while a guarded action runs. */
public final class Guard {

    private final Semaphore semaphore;

    public Guard(Semaphore semaphore) {
        this.semaphore = semaphore;
    }

    /** Gives the permit back. */
    public void release() {
        semaphore.release();
    }
}
