package app.ui.dialog;

import android.widget.TextView;

import app.ui.base.BaseDialog;

/** A dialog showing a notice text; update() shows the latest notice. */
public class NoticeDialog extends BaseDialog {

    public final TextView text;
    public String notice;

    public NoticeDialog(TextView text) {
        super(text);
        this.text = text;
    }

    public void update() {
        text.setText(notice);
    }
}
