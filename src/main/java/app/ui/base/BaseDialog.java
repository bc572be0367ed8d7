package app.ui.base;

import android.app.Dialog;
import android.view.View;

/** A dialog that hosts one view as its content. */
public class BaseDialog extends Dialog {

    public final View view;

    public BaseDialog(View view) {
        super(view.getContext());
        this.view = view;
        setContentView(view);
    }
}
