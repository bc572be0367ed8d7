/*
 * Groups the live screen's root with its control bar and player panel. Callers bind those parts
 * first, since no lookup happens here.
 */
package app.ui.binding;

import android.view.View;

import binding.RootHolder;

/** The live screen: its control bar and its player panel. */
public final class LiveBinding implements RootHolder {

    public final View root;
    public final ControlBinding control;
    public final PlayerPanelBinding panel;

    public LiveBinding(View root, ControlBinding control, PlayerPanelBinding panel) {
        this.root = root;
        this.control = control;
        this.panel = panel;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
