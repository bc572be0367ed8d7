package app.ui.callback;

/** Holds the object a deferred action works on. */
public class TargetHolder {

    public final Object target;

    public TargetHolder(Object target) {
        this.target = target;
    }
}
