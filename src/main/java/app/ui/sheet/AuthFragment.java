package app.ui.sheet;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.base.BaseDialog;

/** The sign-in sheet; while it is attached no other dialog opens over it. */
public class AuthFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BaseDialog(new TextView(getActivity()));
    }
}
