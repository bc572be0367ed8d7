package popup;

import android.widget.PopupWindow;

/** A popup window the helpers configure. */
public class PopupView extends PopupWindow {
}
