/*
 * Shows a list inside a dialog's recycler view. The holder attaches its adapter as soon as it is
 * constructed, and the adapter renders each item as a plain TextView holding the item's string
 * form. The position field stores a picked position, which binding rows never reads.
 */
package app.ui.dialog;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.RecyclerBinding;

/** A list dialog's view and its adapter, which records the position picked. */
public class ListHolder {

    public final RecyclerBinding binding;
    public final Adapter adapter;

    public ListHolder(RecyclerBinding binding, Adapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
        // Attaching here lets the list draw once the holder exists, with no further call.
        binding.recycler.setAdapter(adapter);
    }

    /** The list's items and the picked position. */
    public static class Adapter extends RecyclerView.Adapter {

        public final List<?> items;
        public int position;

        public Adapter(List<?> items, int position) {
            this.items = items;
            this.position = position;
        }

        @Override
        public int getItemCount() {
            // The item list must not be null, since the count is read from it.
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
            // wrap the new TextView.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        /**
         * String.valueOf turns a null item into the text "null".
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
        }
    }
}
