/* Stand-in for androidx DialogFragment (not served here): show() adds it and shows its dialog. */
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {

    private Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public void show(FragmentManager manager, String tag) {
        manager.add(this);
        dialog = onCreateDialog(null);
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }
}
