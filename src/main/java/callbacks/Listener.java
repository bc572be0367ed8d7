package callbacks;

import events.Event;

/** Receives events, as registered on the bus. */
public interface Listener {

    void onEvent(Event event);
}
