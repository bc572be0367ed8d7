package tasks;

import events.Event;

/** Delivers a result code to the event. */
public final class Task implements Runnable {

    private final Event event;
    private final int code;

    public Task(Event event, int code) {
        this.event = event;
        this.code = code;
    }

    @Override
    public void run() {
        event.result(code);
    }
}
