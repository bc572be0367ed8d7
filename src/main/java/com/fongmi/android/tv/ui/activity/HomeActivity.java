/*
 * Shows the home list inside an inflated layout. While the screen exists, it listens on the event
 * bus so that a refresh event with code 0 or 6 repaints the background from the stored wallpaper
 * file. The listener is registered in onCreate and unregistered in onDestroy, so it is active only
 * for the activity's lifetime.
 */
package com.fongmi.android.tv.ui.activity;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Config;

import app.dispatch.DispatchRunnable;
import app.ui.base.BaseActivity;
import app.ui.binding.CustomListBinding;
import bus.EventHub;
import callbacks.Listener;
import refresh.RefreshEvent;

/** The launcher: the home list, on the stored wallpaper once a refresh brings one. */
public class HomeActivity extends BaseActivity {

    public CustomListBinding binding;
    public int lastOrientation;

    /**
     * runOnUiThread moves the background change onto the main thread, whichever thread posts the
     * event.
     */
    private final Listener listener = event -> {
        if (event instanceof RefreshEvent && (event.code == 0 || event.code == 6)) runOnUiThread(this::showWall);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_home, null);
        binding = new CustomListBinding((LinearLayout) root, root.findViewById(R.id.icon), root.findViewById(R.id.list), 0);
        setContentView(binding.getRoot());
        lastOrientation = getResources().getConfiguration().orientation;
        EventHub.getDefault().register(listener);
    }

    private void showWall() {
        // When no file exists yet, the background stays as it is; each call decodes the file
        // again.
        if (Config.getWallFile().exists()) binding.getRoot().setBackground(Drawable.createFromPath(Config.getWallFile().getPath()));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        new DispatchRunnable(this, newConfig, 23).run();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the bus from holding this activity, through
        // the listener, after it is gone.
        EventHub.getDefault().unregister(listener);
        super.onDestroy();
    }
}
