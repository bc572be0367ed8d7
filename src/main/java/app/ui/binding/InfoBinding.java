/*
 * Binds the info panel's title and detail text views found under a root, and fills them from an
 * info item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import binding.RootHolder;

import com.fongmi.android.tv.R;

import info.InfoItem;

/** The info panel: a title and a detail line. */
public final class InfoBinding implements RootHolder {

    public final View root;
    public final TextView title;
    public final TextView detail;

    public InfoBinding(View root, TextView title, TextView detail) {
        this.root = root;
        this.title = title;
        this.detail = detail;
    }

    public static InfoBinding bind(View root) {
        // Both lookups give null when the id is absent, and setInfo would then fail on that view.
        return new InfoBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.detail));
    }

    /**
     * Copies the item's title and detail into the two views. The item must not be null.
     */
    public void setInfo(InfoItem item) {
        title.setText(item.title);
        detail.setText(item.detail);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
