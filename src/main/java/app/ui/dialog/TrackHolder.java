package app.ui.dialog;

import com.fongmi.android.tv.bean.Track;

import java.util.ArrayList;

import app.ui.binding.RecyclerBinding;

/** The track dialog's list view and the tracks it shows. */
public class TrackHolder {

    public final RecyclerBinding binding;
    public final Tracks tracks;

    public TrackHolder(RecyclerBinding binding, ArrayList<Track> items) {
        this.binding = binding;
        this.tracks = new Tracks(items);
    }

    /** The tracks. */
    public static class Tracks {

        public final ArrayList<Track> items;

        Tracks(ArrayList<Track> items) {
            this.items = items;
        }
    }
}
