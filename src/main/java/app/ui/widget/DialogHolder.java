package app.ui.widget;

import android.view.View;

import app.ui.base.BaseDialog;

/** A dialog of a given kind made to host a view. */
public class DialogHolder {

    public final Object payload;
    public final int kind;

    public DialogHolder(View view, int kind) {
        this.payload = new BaseDialog(view);
        this.kind = kind;
    }
}
