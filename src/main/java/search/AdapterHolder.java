package search;

/** Gives the history lists their panel when keywords are loaded. */
public final class AdapterHolder {

    public final HistoryHolder holder;

    public AdapterHolder(HistoryHolder holder) {
        this.holder = holder;
    }
}
