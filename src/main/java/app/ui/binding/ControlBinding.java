/*
 * Binds the control bar. It finds the URL text view under the given root, binds the nested player
 * view through PlayerBinding, and hands back the root as the binding's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import binding.RootHolder;

import com.fongmi.android.tv.R;

/** The control bar: the playing URL and the player's label. */
public final class ControlBinding implements RootHolder {

    public final View root;
    public final TextView urlText;
    public final RootHolder player;

    public ControlBinding(View root, TextView urlText, RootHolder player) {
        this.root = root;
        this.urlText = urlText;
        this.player = player;
    }

    public static ControlBinding bind(View root) {
        // The player id must exist under root, since PlayerBinding.bind looks up its label inside
        // that view. A missing url_text only leaves urlText null.
        return new ControlBinding(root, root.findViewById(R.id.url_text), PlayerBinding.bind(root.findViewById(R.id.player)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
