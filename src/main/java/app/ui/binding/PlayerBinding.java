/*
 * Binds the player's label text view under a root. ControlBinding.bind calls it for the player
 * view nested in the control bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import binding.RootHolder;

import com.fongmi.android.tv.R;

/** The player's label, which shows the playback speed. */
public final class PlayerBinding implements RootHolder {

    public final View root;
    public final TextView label;

    public PlayerBinding(View root, TextView label) {
        this.root = root;
        this.label = label;
    }

    public static PlayerBinding bind(View root) {
        // The label is null when no view with that id is under root.
        return new PlayerBinding(root, root.findViewById(R.id.label));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
