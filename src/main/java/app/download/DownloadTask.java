package app.download;

import com.fongmi.android.tv.App;

/** A download of totalSize bytes whose work runs in the background once started. */
public class DownloadTask {

    public final long totalSize;
    public boolean started;
    private final Runnable work;

    public DownloadTask(long totalSize, Runnable work) {
        this.totalSize = totalSize;
        this.work = work;
    }

    public void start() {
        started = true;
        App.execute(work);
    }
}
