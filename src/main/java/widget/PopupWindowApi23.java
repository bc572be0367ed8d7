/*
 * Static forwarders to PopupWindow's overlap-anchor and window-layout-type setters, both of which
 * exist from API level 23.
 */
package widget;

import android.widget.PopupWindow;

/** Popup window setters that API 23 has. */
public final class PopupWindowApi23 {

    public static void setOverlapAnchor(PopupWindow window, boolean overlapAnchor) {
        window.setOverlapAnchor(overlapAnchor);
    }

    public static void setWindowLayoutType(PopupWindow window, int layoutType) {
        window.setWindowLayoutType(layoutType);
    }
}
