/*
 * Bundles a LinearLayout root with its icon and CustomRecyclerView list, so RootHolder code can
 * reach the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import binding.RootHolder;

public final class CustomListBinding implements RootHolder {
    /**
     * Supplied by the caller. getRoot returns rootLayout for every value, so kind does not change
     * its result.
     */
    public final int kind;
    public final LinearLayout rootLayout;
    public final CustomRecyclerView list;
    public final ImageView icon;
    public CustomListBinding(LinearLayout rootLayout, ImageView icon, CustomRecyclerView list, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.list = list;
    }
    
    @Override
    public final View getRoot() {
        switch (this.kind) {
            default: {
                return this.rootLayout;
            }
            case 0: {
                return this.rootLayout;
            }
        }
    }
}
