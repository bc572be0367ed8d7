package app.ui.dialog;

import com.fongmi.android.tv.bean.Danmaku;

import java.util.ArrayList;

import app.ui.binding.RecyclerBinding;

/** The danmaku dialog's list view and the danmaku sources it shows. */
public class DanmakuHolder {

    public final RecyclerBinding binding;
    public final Entries danmakuList;

    public DanmakuHolder(RecyclerBinding binding, ArrayList<Danmaku> list) {
        this.binding = binding;
        this.danmakuList = new Entries(list);
    }

    /** The danmaku sources. */
    public static class Entries {

        public final ArrayList<Danmaku> payload;

        Entries(ArrayList<Danmaku> payload) {
            this.payload = payload;
        }
    }
}
