package app.ui.helper;

import app.ui.binding.BindingHolder;

/** A clock's parts: the date, the next-tick task, the time views and the format. */
public class TimeBinding {

    public final BindingHolder holder;

    public TimeBinding(BindingHolder holder) {
        this.holder = holder;
    }
}
