package app.ui.dialog;

import app.ui.callback.ProgressCallback;

/** Delivers a progress text of a given kind to its callback when run. */
public class ProgressEvent implements Runnable {

    public final ProgressCallback callback;
    public final String text;
    public final int kind;

    public ProgressEvent(ProgressCallback callback, String text, int kind) {
        this.callback = callback;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onProgress(kind, text);
    }
}
