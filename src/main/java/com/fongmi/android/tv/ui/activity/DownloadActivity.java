package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.db.AppDatabase;
import com.fongmi.android.tv.db.DownloadDao;
import com.fongmi.android.tv.ui.adapter.DownloadAdapter;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import app.dispatch.DispatchRunnable;
import app.ui.base.BaseActivity;
import download.DownloadItem;

/** The downloads screen. */
public class DownloadActivity extends BaseActivity {

    public final DownloadAdapter adapter = new DownloadAdapter();
    private final DownloadDao dao = new DownloadDao(AppDatabase.get());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ((CustomRecyclerView) findViewById(R.id.list)).setAdapter(adapter);
    }

    /** Stores a new download and lists it; one already stored replaces its equal entries. */
    public void onDownload(DownloadItem item) {
        if (dao.store(item) == -1) {
            new DispatchRunnable(this, item, 22).run();
            return;
        }
        adapter.items.add(item);
        adapter.notifyDataSetChanged();
    }
}
