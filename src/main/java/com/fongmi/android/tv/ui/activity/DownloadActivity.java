package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.ui.adapter.DownloadAdapter;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import app.ui.base.BaseActivity;

/** The downloads screen. */
public class DownloadActivity extends BaseActivity {

    public final DownloadAdapter adapter = new DownloadAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ((CustomRecyclerView) findViewById(R.id.list)).setAdapter(adapter);
    }
}
