package app.ui.sheet;

import android.view.View;

/** A side sheet, its view and whether the view is shown. */
public class SheetHolder {

    public final Object sheet;
    public final View payload;
    public boolean visible;

    public SheetHolder(Object sheet, View payload) {
        this.sheet = sheet;
        this.payload = payload;
    }

    /** Shows the sheet's view once the sheet is ready. */
    public void onReady(Object view) {
        ((View) view).setVisibility(View.VISIBLE);
        visible = true;
    }
}
