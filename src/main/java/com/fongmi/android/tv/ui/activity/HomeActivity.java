package com.fongmi.android.tv.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.fongmi.android.tv.R;

import app.dispatch.DispatchRunnable;
import app.ui.base.BaseActivity;
import app.ui.binding.CustomListBinding;

/** The launcher: the home list. */
public class HomeActivity extends BaseActivity {

    public CustomListBinding binding;
    public int lastOrientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_home, null);
        binding = new CustomListBinding((LinearLayout) root, root.findViewById(R.id.icon), root.findViewById(R.id.list), 0);
        setContentView(binding.getRoot());
        lastOrientation = getResources().getConfiguration().orientation;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        new DispatchRunnable(this, newConfig, 23).run();
    }
}
