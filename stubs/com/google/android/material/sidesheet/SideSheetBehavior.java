/* Stand-in for Material's SideSheetBehavior (not served here): its callback, state and the view it settles. */
package com.google.android.material.sidesheet;

import app.ui.behavior.BehaviorHolder;

public class SideSheetBehavior {

    public BehaviorHolder OoOo0oO0o0o0oOo0;
    public int OoOoO0O0o0oOoO0O;
    public Object view;

    /** Takes the view to settle. */
    public void OoOo0o0Oo0oO0o0o(Object view) {
        this.view = view;
    }
}
