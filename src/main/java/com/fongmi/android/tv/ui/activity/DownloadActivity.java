package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.R;
import com.fongmi.android.tv.db.AppDatabase;
import com.fongmi.android.tv.db.DownloadDao;
import com.fongmi.android.tv.ui.adapter.DownloadAdapter;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.jeffmony.m3u8library.listener.IVideoTransformListener;

import app.dispatch.DispatchRunnable;
import app.ui.action.ActionRunnable;
import app.ui.base.BaseActivity;
import app.ui.callback.ProgressCallback;
import download.DownloadItem;

/** The downloads screen: the stored downloads, the cache size, and the end of an m3u8 transform. */
public class DownloadActivity extends BaseActivity implements ProgressCallback, IVideoTransformListener {

    public final DownloadAdapter adapter = new DownloadAdapter();
    private final DownloadDao dao = new DownloadDao(AppDatabase.get());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        adapter.items.addAll(dao.getAll());
        ((CustomRecyclerView) findViewById(R.id.list)).setAdapter(adapter);
        App.execute(new ActionRunnable(18, this));
    }

    /** Stores a new download and lists it; one already stored is written back and replaces its equal entries. */
    public void onDownload(DownloadItem item) {
        if (dao.store(item) == -1) {
            dao.update(item);
            new DispatchRunnable(this, item, 22).run();
        } else {
            adapter.items.add(item);
            adapter.notifyDataSetChanged();
        }
        // A finished m3u8 download goes to the m3u8 transform.
        if (item.progress == 100 && item.url.endsWith(".m3u8")) new ActionRunnable(1, this).run();
    }

    /** Shows the cache size. */
    @Override
    public void onProgress(int kind, String text) {
        ((TextView) findViewById(R.id.cache)).setText(text);
    }

    @Override
    public void onTransformFinished() {
        ((TextView) findViewById(R.id.status)).setText(R.string.transformed);
    }
}
