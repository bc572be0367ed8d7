package com.fongmi.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import download.DownloadItem;

/** The downloads list. */
public class DownloadAdapter extends RecyclerView.Adapter {

    public final List<DownloadItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }
}
