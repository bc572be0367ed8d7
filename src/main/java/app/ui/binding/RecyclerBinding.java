package app.ui.binding;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

/** The binding of a layout made of one list. */
public class RecyclerBinding {

    public final CustomRecyclerView recycler;

    public RecyclerBinding(CustomRecyclerView recycler) {
        this.recycler = recycler;
    }
}
