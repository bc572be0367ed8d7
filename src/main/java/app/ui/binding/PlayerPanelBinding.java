/*
 * Keeps references to a FrameLayout root and to the player widgets, lists and nested holders
 * inside it. getRoot returns that root for the RootHolder contract. The class has no logic beyond
 * storing what its constructor receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

import binding.RootHolder;
import app.dispatch.DispatchRunnable;

public final class PlayerPanelBinding implements RootHolder {
    public final FrameLayout rootView;
    public final RecyclerView episodeList;
    public final FrameLayout frame;
    public final IjkVideoView videoView;
    public final LinearLayout overlay;
    public final PlayerControlHolder controls;
    public final DispatchRunnable dispatcher;
    public final InfoBinding info;
    public final RecyclerView speedList;
    public final RecyclerView trackList;
    public final PlayerView playerView;
    /**
     * Arguments are matched by position, and their order differs from the field order.
     * episodeList, speedList and trackList are all RecyclerView, so swapping two of them still
     * compiles but wires up the wrong list.
     */
    public PlayerPanelBinding(FrameLayout rootView, RecyclerView episodeList, PlayerControlHolder controls, InfoBinding info, RecyclerView speedList, PlayerView playerView, RecyclerView trackList, IjkVideoView videoView, LinearLayout overlay, FrameLayout frame, DispatchRunnable dispatcher) {
        this.rootView = rootView;
        this.episodeList = episodeList;
        this.controls = controls;
        this.info = info;
        this.speedList = speedList;
        this.playerView = playerView;
        this.trackList = trackList;
        this.videoView = videoView;
        this.overlay = overlay;
        this.frame = frame;
        this.dispatcher = dispatcher;
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
