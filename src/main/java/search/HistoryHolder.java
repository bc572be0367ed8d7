package search;

import android.widget.TextView;

import com.fongmi.android.tv.ui.adapter.HistoryAdapter;

/** The search-history panel: its adapter and the text showing how many words it holds. */
public final class HistoryHolder {

    public final HistoryAdapter adapter;
    public final TextView count;

    public HistoryHolder(HistoryAdapter adapter, TextView count) {
        this.adapter = adapter;
        this.count = count;
        adapter.holder = this;
    }

    public void updateCount(int size) {
        count.setText(String.valueOf(size));
    }
}
