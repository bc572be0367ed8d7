package callbacks;

import events.Event;

/** Delivers an error and its code to the event. */
public final class Failure implements Runnable {

    private final Event event;
    private final Throwable error;
    private final int code;

    public Failure(Event event, Throwable error, int code) {
        this.event = event;
        this.error = error;
        this.code = code;
    }

    @Override
    public void run() {
        event.error(error, code);
    }
}
