package com.fongmi.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The search-history list; holder is the panel that shows it. */
public class HistoryAdapter extends RecyclerView.Adapter {

    public final List<String> items = new ArrayList<>();
    public Object holder;

    @Override
    public int getItemCount() {
        return items.size();
    }
}
