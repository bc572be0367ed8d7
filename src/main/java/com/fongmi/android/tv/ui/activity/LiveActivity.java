/*
 * Builds the live playback screen. It reads the URL to play from the launching intent and
 * publishes its presenter as the app's current player. It then assembles the control bar and the
 * player panel into one binding and puts long-click handlers on the frame, the URL text and the
 * player label. The side sheet calls isReady to learn whether the panel has been laid out. On
 * destroy, the app-wide player slot is cleared only if it still points at this screen's presenter.
 */
package com.fongmi.android.tv.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.R;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.dispatch.DispatchRunnable;
import app.handle.ControlsHolder;
import app.handle.Handle;
import app.player.PlayerPresenter;
import app.ui.action.ActionRunnable;
import app.ui.action.LiveLongClickListener;
import app.ui.base.BaseActivity;
import app.ui.behavior.BehaviorHolder;
import app.ui.binding.ControlBinding;
import app.ui.binding.InfoBinding;
import app.ui.binding.LiveBinding;
import app.ui.binding.PlayerBinding;
import app.ui.binding.PlayerControlHolder;
import app.ui.binding.PlayerPanelBinding;
import app.ui.sheet.SheetHolder;
import settings.PlayerSettings;

/** The live TV screen: the player panel, its controls, its menu sheet and the playing URL. */
public class LiveActivity extends BaseActivity implements BehaviorHolder {

    public final PlayerPresenter presenter = new PlayerPresenter();
    public final SideSheetBehavior sheet = new SideSheetBehavior();
    public LiveBinding binding;
    public boolean copied;

    public static void start(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
        // start this screen.
        context.startActivity(new Intent(context, LiveActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the "url" extra, so it is null when the intent carries none; it is shown in
        // the URL text once the layout is set.
        presenter.url = getIntent().getStringExtra("url");
        App.instance.player = presenter;
        // The sheet reaches isReady through this callback.
        sheet.callback = this;
        View root = getLayoutInflater().inflate(R.layout.activity_live, null);
        View panel = root.findViewById(R.id.panel);
        // The panel's subtitle view goes into a dispatcher that is kept in the binding and run
        // only at the end of onCreate.
        binding = new LiveBinding(root, ControlBinding.bind(root.findViewById(R.id.control)), new PlayerPanelBinding(
                (FrameLayout) panel, panel.findViewById(R.id.episode_list), controls(panel.findViewById(R.id.controls)),
                InfoBinding.bind(panel.findViewById(R.id.info)), panel.findViewById(R.id.speed_list), panel.findViewById(R.id.player_view),
                panel.findViewById(R.id.track_list), panel.findViewById(R.id.video_view), panel.findViewById(R.id.overlay),
                panel.findViewById(R.id.frame), new DispatchRunnable(this, panel.findViewById(R.id.subtitle), 24)));
        setContentView(binding.getRoot());
        binding.control.urlText.setText(presenter.url);
        // Each long-click listener gets its own index: 0 for the frame, 1 for the URL text, 2 for
        // the player label.
        binding.panel.frame.setOnLongClickListener(new LiveLongClickListener(this, 0));
        binding.control.urlText.setOnLongClickListener(new LiveLongClickListener(this, 1));
        ((PlayerBinding) binding.control.player).label.setOnLongClickListener(new LiveLongClickListener(this, 2));
        // Runs after setContentView, so the panel views handed to the dispatcher are attached by
        // then.
        binding.panel.dispatcher.run();
    }

    /** Builds the controls from whichever variant of their layout was inflated. */
    private PlayerControlHolder controls(View root) {
        // The controls layout can inflate with a RelativeLayout root or a HorizontalScrollView
        // root; each root type uses its own constructor and its own set of child views.
        if (root instanceof android.widget.RelativeLayout) {
            return new PlayerControlHolder((android.widget.RelativeLayout) root, new PlayerSettings("speed", "scale"),
                    root.findViewById(R.id.container), root.findViewById(R.id.primary), root.findViewById(R.id.left),
                    root.findViewById(R.id.prev), root.findViewById(R.id.next), root.findViewById(R.id.play),
                    root.findViewById(R.id.speed), new ControlsHolder("controls", new Handle()), root.findViewById(R.id.seek),
                    root.findViewById(R.id.title), root.findViewById(R.id.subtitle_text), root.findViewById(R.id.extra));
        }
        // Any root that is not a RelativeLayout is cast to HorizontalScrollView, so a root of any
        // third type throws ClassCastException here.
        return new PlayerControlHolder((android.widget.HorizontalScrollView) root, root.findViewById(R.id.title),
                root.findViewById(R.id.subtitle_text), root.findViewById(R.id.controller), root.findViewById(R.id.container),
                root.findViewById(R.id.left), root.findViewById(R.id.extra), root.findViewById(R.id.primary),
                root.findViewById(R.id.prev), root.findViewById(R.id.next), root.findViewById(R.id.play),
                root.findViewById(R.id.speed), root.findViewById(R.id.holder), root.findViewById(R.id.seek));
    }

    /** Opens the menu: the panel's overlay of lists, a side sheet shown once the panel is laid out. */
    public void showMenu() {
        new ActionRunnable(16, new SheetHolder(sheet, binding.panel.overlay)).run();
    }

    /** The menu sheet is ready once the panel that holds it is laid out. */
    @Override
    public boolean isReady() {
        // False until the panel has had a layout pass, for example while onCreate is still
        // running.
        return binding.panel.getRoot().isLaidOut();
    }

    /** Marks the speed control as active while the speed is not the normal one. */
    public void refreshSpeed() {
        // Exact comparison with 1.0, so any other speed, such as 1.5 or 0.75, activates the
        // button.
        binding.panel.controls.speedButton.setActivated(presenter.getSpeed() != 1.0F);
    }

    @Override
    protected void onDestroy() {
        // Another screen may have set its own player since; clearing only when the slot still
        // holds this presenter leaves theirs in place.
        if (App.instance.player == presenter) App.instance.player = null;
        super.onDestroy();
    }
}
