/*
 * Builds a video detail screen whose binding depends on which layout variant was inflated. A
 * CoordinatorLayout root takes the land path and any other root takes the portrait path, each
 * collecting its own set of views by id. The fullscreen flag comes from the orientation at
 * creation, and once the content view is set, the subtitle view is handed to a dispatcher that
 * runs at once.
 */
package com.fongmi.android.tv.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fongmi.android.tv.R;

import app.dispatch.DispatchRunnable;
import app.ui.base.BaseActivity;
import app.ui.binding.ControlBinding;
import app.ui.binding.DetailBinding;
import app.ui.binding.EpisodeBinding;
import app.ui.binding.InfoBinding;

/** A video's detail screen with its player. */
public class VideoActivity extends BaseActivity {

    public DetailBinding binding;
    public boolean fullscreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape gives true; portrait or an undefined orientation gives false.
        fullscreen = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        View root = getLayoutInflater().inflate(R.layout.activity_video, null);
        // The root's type, not the fullscreen flag, picks the builder, so a CoordinatorLayout root
        // goes to land even when fullscreen is false.
        binding = root instanceof CoordinatorLayout ? land((CoordinatorLayout) root) : portrait(root);
        setContentView(binding.getRoot());
        // Runs after setContentView, with the subtitle view looked up on the root of whichever
        // variant was inflated.
        new DispatchRunnable(this, root.findViewById(R.id.subtitle), 25).run();
    }

    /**
     * Passes the CoordinatorLayout variant's views in the order this DetailBinding constructor
     * takes them; findViewById gives null for any id the layout lacks.
     */
    private DetailBinding land(CoordinatorLayout root) {
        return new DetailBinding(root, root.findViewById(R.id.panel_transition), root.findViewById(R.id.title),
                root.findViewById(R.id.content), root.findViewById(R.id.container), root.findViewById(R.id.summary),
                root.findViewById(R.id.genre_panel), root.findViewById(R.id.info_panel2), root.findViewById(R.id.type),
                root.findViewById(R.id.list_panel), root.findViewById(R.id.prev), root.findViewById(R.id.next),
                root.findViewById(R.id.heading), root.findViewById(R.id.cast_list), root.findViewById(R.id.actions_panel),
                root.findViewById(R.id.dir), root.findViewById(R.id.collect), root.findViewById(R.id.cast),
                root.findViewById(R.id.genre_list), root.findViewById(R.id.desc), root.findViewById(R.id.tag_panel),
                root.findViewById(R.id.danmu), root.findViewById(R.id.fullscreen), root.findViewById(R.id.meta),
                root.findViewById(R.id.tag_view), root.findViewById(R.id.setting), root.findViewById(R.id.switch_button),
                root.findViewById(R.id.episode_title));
    }

    /**
     * Besides plain views, the portrait variant first builds the control, info and episode
     * sub-layouts through their own bind methods and passes the results into the binding.
     */
    private DetailBinding portrait(View root) {
        return new DetailBinding(root, root.findViewById(R.id.actors_label), root.findViewById(R.id.site),
                root.findViewById(R.id.info_panel), ControlBinding.bind(root.findViewById(R.id.control)),
                root.findViewById(R.id.danmaku), root.findViewById(R.id.hot), InfoBinding.bind(root.findViewById(R.id.info)),
                root.findViewById(R.id.time), root.findViewById(R.id.site_list), root.findViewById(R.id.player_view),
                root.findViewById(R.id.parse_list), root.findViewById(R.id.video_view), root.findViewById(R.id.status_bar),
                root.findViewById(R.id.actor), root.findViewById(R.id.dot), root.findViewById(R.id.progress),
                root.findViewById(R.id.parse_route), root.findViewById(R.id.tv_label), root.findViewById(R.id.route_list),
                root.findViewById(R.id.year_area), root.findViewById(R.id.left), root.findViewById(R.id.desc_scroll),
                root.findViewById(R.id.desc), root.findViewById(R.id.panel), root.findViewById(R.id.refresh),
                root.findViewById(R.id.branding), EpisodeBinding.bind(root.findViewById(R.id.episode)));
    }
}
