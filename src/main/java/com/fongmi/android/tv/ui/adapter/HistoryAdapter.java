/*
 * Lists search-history strings in a RecyclerView, one TextView row created in code per entry; the
 * holder field is only stored here and never read.
 */
package com.fongmi.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    /**
     * String.valueOf turns a null entry into the text "null" instead of failing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }
}
