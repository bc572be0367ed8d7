/*
 * Backs a RecyclerView with a public list of download items that callers fill and then notify.
 * Each row is a plain TextView created in code, showing the item's name and progress.
 */
package com.fongmi.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import download.DownloadItem;

/** The downloads list: one row a download, with its name and progress. */
public class DownloadAdapter extends RecyclerView.Adapter {

    public final List<DownloadItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For the name "Clip" and progress 40, the row reads "Clip 40%"; string concatenation
        // shows a null name as "null".
        DownloadItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.name + " " + item.progress + "%");
    }
}
