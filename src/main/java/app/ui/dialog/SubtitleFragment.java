package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.media3.ui.SubtitleView;

import app.ui.base.BaseDialog;

/** The subtitle dialog: a dialog hosting a subtitle view. */
public class SubtitleFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BaseDialog(new SubtitleView(getActivity()));
    }
}
