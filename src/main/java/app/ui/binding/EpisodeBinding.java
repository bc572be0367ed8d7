/*
 * Binds the episode list by finding the episodes RecyclerView under a root view. It keeps the root
 * and the list, and returns the root as the binding's root.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.RootHolder;

import com.fongmi.android.tv.R;

/** The episode list of a video. */
public final class EpisodeBinding implements RootHolder {

    public final View root;
    public final RecyclerView episodes;

    public EpisodeBinding(View root, RecyclerView episodes) {
        this.root = root;
        this.episodes = episodes;
    }

    public static EpisodeBinding bind(View root) {
        // The list is null when the root holds no view with that id.
        return new EpisodeBinding(root, root.findViewById(R.id.episodes));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
