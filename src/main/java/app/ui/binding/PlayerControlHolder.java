/*
 * Holds the views of one layout that comes in two variants: a RelativeLayout root with image
 * buttons, a seek view and two nested holders, or a HorizontalScrollView root whose children are
 * all text views. Each constructor records its variant in mode and stores each view in a shared
 * field typed broadly enough for both variants. Callers must check mode before casting a field to
 * a narrower type. getRoot uses mode to choose the root type it returns.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fongmi.android.tv.ui.custom.CustomSeekView;

import binding.RootHolder;
import app.handle.ControlsHolder;
import settings.PlayerSettings;

public final class PlayerControlHolder implements RootHolder {
    // Tells which constructor built this holder and so which root type it wraps.
    public final int mode;

    public final ViewGroup rootView;
    /**
     * Typed as Object because the first variant passes a PlayerSettings here and the second passes
     * a TextView, so any cast must match mode.
     */
    public final Object controller;
    public final View container;
    public final View primaryButton;
    public final View leftButton;
    public final View prevButton;
    public final View nextButton;
    public final View playButton;
    public final View speedButton;
    /**
     * Holds a ControlsHolder in the first variant and a TextView in the second.
     */
    public final Object extraHolder;
    public final View extraLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View extraView;

    public PlayerControlHolder(RelativeLayout rootView, PlayerSettings controller, LinearLayout container,
                                ImageView primaryButton, LinearLayout leftButton, ImageView prevButton,
                                ImageView nextButton, ImageView playButton, ImageView speedButton,
                                ControlsHolder extraHolder, CustomSeekView extraLayout, TextView titleView,
                                TextView subtitleView, LinearLayout extraView) {
        this.mode = 0;
        this.rootView = rootView;
        this.controller = controller;
        this.container = container;
        this.primaryButton = primaryButton;
        this.leftButton = leftButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.speedButton = speedButton;
        this.extraHolder = extraHolder;
        this.extraLayout = extraLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
    }

    /**
     * The parameters come in a different order from the first constructor, so one field may be
     * filled from a different argument position: titleView is the second argument here but the
     * twelfth there.
     */
    public PlayerControlHolder(HorizontalScrollView rootView, TextView titleView, TextView subtitleView,
                                TextView controller, TextView container, TextView leftButton,
                                TextView extraView, TextView primaryButton, TextView prevButton,
                                TextView nextButton, TextView playButton, TextView speedButton,
                                TextView extraHolder, TextView extraLayout) {
        this.mode = 1;
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.controller = controller;
        this.container = container;
        this.leftButton = leftButton;
        this.extraView = extraView;
        this.primaryButton = primaryButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.speedButton = speedButton;
        this.extraHolder = extraHolder;
        this.extraLayout = extraLayout;
    }

    @Override
    public View getRoot() {
        // Only the two constructors set mode, to 0 or 1, so the default branch's cast always
        // matches the stored root.
        switch (mode) {
            case 0:
                return (RelativeLayout) rootView;

            default:
                return (HorizontalScrollView) rootView;
        }
    }
}
