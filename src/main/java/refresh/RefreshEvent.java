package refresh;

import bus.EventHub;

import events.Event;

/** Asks listeners to refresh; the code tells what (0 everything, 6 the wallpaper). */
public final class RefreshEvent extends Event {

    public RefreshEvent(int type) {
        super(type);
    }

    public static void refresh() {
        EventHub.getDefault().post(new RefreshEvent(0));
    }
}
