/* Stand-in for Material's SideSheetBehavior (not served here): its callback, state and the view it settles. */
package com.google.android.material.sidesheet;

import app.ui.behavior.BehaviorHolder;

public class SideSheetBehavior {

    public BehaviorHolder callback;
    public int state;
    public Object view;

    /** Takes the view to settle. */
    public void settle(Object view) {
        this.view = view;
    }
}
