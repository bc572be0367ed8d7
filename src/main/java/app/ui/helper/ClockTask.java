package app.ui.helper;

import android.os.Handler;
import android.os.Looper;

/** Schedules the clock's next tick after a delay on the main thread. */
public class ClockTask implements Runnable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick;
    private final long delay;

    public ClockTask(Runnable tick, long delay) {
        this.tick = tick;
        this.delay = delay;
    }

    @Override
    public void run() {
        handler.postDelayed(tick, delay);
    }
}
