package app.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

import app.ui.widget.DialogHolder;

/** The player's view that floats in its own window; parent holds that window once made. */
public class FloatingView extends FrameLayout {

    public DialogHolder parent;
    public final String url;

    public FloatingView(Context context, String url) {
        super(context);
        this.url = url;
    }
}
