/*
 * Holds the view references of one of two screen layouts behind one set of fields, so code that
 * serves either layout can reach its parts through the same names. Each constructor fills every
 * field and fixes kind. The same field can hold a different widget type depending on kind, which
 * is why several fields are typed View, ViewGroup or Object. getRoot returns the stored root for
 * the RootHolder contract.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.google.android.material.textview.MaterialTextView;

import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

import binding.RootHolder;

public final class DetailBinding implements RootHolder {
    // Which of the two layouts this binding wraps: 0 or 1, set by the constructor used.
    public final int kind;
    public final View rootCoordinatorLayout;
    public final View contentView;
    public final View container;
    public final LinearLayout infoPanel;
    /**
     * Holds a LinearLayout when kind is 1 and a ControlBinding when kind is 0, so check kind
     * before casting it.
     */
    public final Object castList;
    public final View danmakuView;
    public final TextView summaryView;
    /**
     * Holds a TextView for kind 1 and an InfoBinding for kind 0; it is typed Object so it can hold
     * either.
     */
    public final Object ratingView;
    public final View genrePanel;
    /**
     * Holds an AppCompatImageView when kind is 1 and a RecyclerView when kind is 0.
     */
    public final View ivCollect;
    /**
     * Holds a LinearLayout for kind 1 and a media3 PlayerView for kind 0; ViewGroup covers both.
     */
    public final ViewGroup tagPanel;
    public final View ivCast;
    public final View videoView;
    public final View infoPanel2;
    public final TextView typeView;
    public final View listPanel;
    public final View errorLayout;
    /**
     * Holds a LinearLayout for kind 1 and a RecyclerView for kind 0.
     */
    public final ViewGroup genreList;
    public final View ivPrev;
    public final View descView;
    public final View ivNext;
    public final View ivLeft;
    /**
     * Holds a LinearLayout for kind 1 and a NestedScrollView for kind 0.
     */
    public final ViewGroup tagView;
    public final TextView heading;
    public final View titleView;
    public final View ivSetting;
    public final View ivSwitch;
    /**
     * Holds a TextView for kind 1 and an EpisodeBinding for kind 0.
     */
    public final Object extraHolder;
    /**
     * Builds the kind 1 binding. Arguments are stored by position, and many share a type, so a
     * swapped argument still compiles but lands in the wrong field. Several parameters go to
     * fields with other names: for example, actionsPanel is stored in danmakuView and ivDanmu in
     * videoView.
     */
    public DetailBinding(CoordinatorLayout rootCoordinatorLayout, LinearLayout panelTransition, TextView titleView, LinearLayout contentView, LinearLayout container, TextView summaryView, LinearLayout genrePanel, LinearLayout infoPanel2, TextView typeView, LinearLayout listPanel, AppCompatImageView ivPrev, AppCompatImageView ivNext, TextView heading, LinearLayout castList, LinearLayout actionsPanel, TextView dirView, AppCompatImageView ivCollect, AppCompatImageView ivCast, LinearLayout genreList, TextView descView, LinearLayout tagPanel, AppCompatImageView ivDanmu, AppCompatImageView ivFullscrenn, TextView metaView, LinearLayout tagView, AppCompatImageView ivSetting, AppCompatImageView ivSwitch, TextView episodeTitle) {
        this.kind = 1;
        this.rootCoordinatorLayout = rootCoordinatorLayout;
        this.infoPanel = panelTransition;
        this.titleView = titleView;
        this.contentView = contentView;
        this.container = container;
        this.summaryView = summaryView;
        this.genrePanel = genrePanel;
        this.infoPanel2 = infoPanel2;
        this.typeView = typeView;
        this.listPanel = listPanel;
        this.ivPrev = ivPrev;
        this.ivNext = ivNext;
        this.heading = heading;
        this.castList = castList;
        this.danmakuView = actionsPanel;
        this.ratingView = dirView;
        this.ivCollect = ivCollect;
        this.ivCast = ivCast;
        this.genreList = genreList;
        this.descView = descView;
        this.tagPanel = tagPanel;
        this.videoView = ivDanmu;
        this.errorLayout = ivFullscrenn;
        this.ivLeft = metaView;
        this.tagView = tagView;
        this.ivSetting = ivSetting;
        this.ivSwitch = ivSwitch;
        this.extraHolder = episodeTitle;
    }
    
    /**
     * Builds the kind 0 binding from a plain View root, nested bindings and player widgets. Here
     * too, argument order alone decides which field gets each widget: for example, playerView goes
     * to tagPanel and fetchSite to ivSetting.
     */
    public DetailBinding(View root, MaterialTextView tvActorsLabel, MaterialTextView tvSite, LinearLayout infoPanel, ControlBinding parent, DanmakuView danmakuView, MaterialTextView tvHot, InfoBinding ratingView, MaterialTextView tvTime, RecyclerView siteView, PlayerView playerView, RecyclerView parseList, IjkVideoView videoView, MaterialTextView statusBarPader, MaterialTextView tvActor, MaterialTextView dotView, ProgressLayout errorLayout, RecyclerView parseRoutePanel, MaterialTextView tvLabel, RecyclerView routeList, MaterialTextView yearAreaView, ImageView ivLeft, NestedScrollView descTitleView, MaterialTextView entryDesc, View panel, SwipeRefreshLayout fetchSite, FrameLayout sranding, EpisodeBinding extraHolder) {
        this.kind = 0;
        this.rootCoordinatorLayout = root;
        this.contentView = tvActorsLabel;
        this.container = tvSite;
        this.infoPanel = infoPanel;
        this.castList = parent;
        this.danmakuView = danmakuView;
        this.summaryView = tvHot;
        this.ratingView = ratingView;
        this.genrePanel = tvTime;
        this.ivCollect = siteView;
        this.tagPanel = playerView;
        this.ivCast = parseList;
        this.videoView = videoView;
        this.infoPanel2 = statusBarPader;
        this.typeView = tvActor;
        this.listPanel = dotView;
        this.errorLayout = errorLayout;
        this.genreList = parseRoutePanel;
        this.ivPrev = tvLabel;
        this.descView = routeList;
        this.ivNext = yearAreaView;
        this.ivLeft = ivLeft;
        this.tagView = descTitleView;
        this.heading = entryDesc;
        this.titleView = panel;
        this.ivSetting = fetchSite;
        this.ivSwitch = sranding;
        this.extraHolder = extraHolder;
    }
    
    @Override
    public final View getRoot() {
        // Both branches return the same reference. For any kind other than 0 it is cast to
        // CoordinatorLayout, which matches what the kind 1 constructor stores. For kind 0 it may
        // be any View.
        switch (this.kind) {
            default: {
                return (CoordinatorLayout)this.rootCoordinatorLayout;
            }
            case 0: {
                return this.rootCoordinatorLayout;
            }
        }
    }
}
