package app.ui.dialog;

import android.widget.Button;

import app.ui.base.BaseDialog;

/** A dialog with a confirm button; update() shows the latest label and enables the button. */
public class ConfirmDialog extends BaseDialog {

    public final Button button;
    public String label;

    public ConfirmDialog(Button button) {
        super(button);
        this.button = button;
    }

    public void update() {
        button.setText(label);
        button.setEnabled(true);
    }
}
