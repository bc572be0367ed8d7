package app.download;

import app.ui.download.RangeHolder;

/** One range of a ranged download: its holder, its index and its byte range. */
public class RangeTask {

    public final RangeHolder holder;
    public final int index;
    public final String range;

    public RangeTask(RangeHolder holder, int index, String range) {
        this.holder = holder;
        this.index = index;
        this.range = range;
    }
}
