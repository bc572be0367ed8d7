package callbacks;

import com.fongmi.android.tv.App;

import events.Event;

/** A listener that hands each event to its target on the main thread. */
public final class Handler implements Listener {

    private final Listener target;

    public Handler(Listener target) {
        this.target = target;
    }

    @Override
    public void onEvent(Event event) {
        App.post(() -> target.onEvent(event));
    }
}
