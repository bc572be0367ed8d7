package app.ui.holder;

/** Refers to a screen part's binding. */
public class BindingRef {

    public final Object binding;

    public BindingRef(Object binding) {
        this.binding = binding;
    }
}
