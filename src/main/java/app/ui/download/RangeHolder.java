package app.ui.download;

import java.util.HashMap;

import app.download.DownloadTask;

/** Holds a value, or a download task with the completion flag of each of its ranges. */
public class RangeHolder {

    public final Object payload;
    public final HashMap<Integer, Boolean> map = new HashMap<>();
    public final DownloadTask downloadTask;

    public RangeHolder(Object payload) {
        this.payload = payload;
        this.downloadTask = null;
    }

    /** Every one of the task's ranges starts incomplete. */
    public RangeHolder(DownloadTask downloadTask, int ranges) {
        this.payload = null;
        this.downloadTask = downloadTask;
        for (int i = 0; i < ranges; i++) map.put(i, Boolean.FALSE);
    }
}
