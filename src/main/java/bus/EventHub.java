/*
 * A process-wide event bus. Listeners register on the single default hub, and post calls each
 * one's onEvent on the posting thread, in registration order.
 */
package bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import callbacks.Listener;
import events.Event;

/** The app's event bus: delivers each posted event to every registered listener. */
public final class EventHub {

    private static final EventHub DEFAULT = new EventHub();

    /**
     * Copy-on-write lets a listener register or unregister during a post. That post still reaches
     * the listeners present when it began.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static EventHub getDefault() {
        return DEFAULT;
    }

    public void register(Listener listener) {
        // A listener added twice receives each event twice.
        listeners.add(listener);
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void post(Event event) {
        for (Listener listener : listeners) listener.onEvent(event);
    }
}
