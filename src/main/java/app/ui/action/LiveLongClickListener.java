/*
 * Handles long presses on the live screen's controls, with the behaviour picked by an actionId
 * fixed per listener: 0 opens the menu, 1 copies the URL text, and any other id toggles playback
 * speed. The boolean returned tells Android whether the long click was consumed.
 */
package app.ui.action;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.player.PlayerPresenter;
import app.ui.binding.PlayerBinding;

import com.fongmi.android.tv.ui.activity.LiveActivity;

/**
 * Long-click handlers for LiveActivity, chosen by actionId.
 */
public final class LiveLongClickListener implements View.OnLongClickListener {

    public final int actionId;
    public final LiveActivity activity;

    public LiveLongClickListener(LiveActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (actionId) {
            case 0:
                activity.showMenu();
                return true;
            case 1: {
                // With no current URL the press is not consumed, so normal handling continues.
                if (TextUtils.isEmpty(activity.presenter.url))
                    return false;
                activity.presenter.copy(activity,
                        activity.binding.control.urlText.getText());
                // Sets the activity's copied flag and returns true through the same assignment.
                return activity.copied = true;
            }
            default: {
                // Toggle the speed between 1x and the alternative value.
                TextView label = ((PlayerBinding) activity.binding.control.player).label;
                PlayerPresenter presenter = activity.presenter;
                // Exactly 1.0 switches to the value from that call, and any other speed returns to
                // 1.0; the label shows the value that setSpeed returns.
                label.setText(presenter.setSpeed(presenter.getSpeed() == 1.0F
                        ? com.bumptech.glide.Values.getSpeed() : 1.0F));
                activity.refreshSpeed();
                return true;
            }
        }
    }
}
