package app.ui.callback;

/** Receives a progress text of a given kind. */
public interface ProgressCallback {

    void onProgress(int kind, String text);
}
