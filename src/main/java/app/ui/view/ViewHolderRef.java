package app.ui.view;

/** Refers to the floating view. */
public class ViewHolderRef {

    public final FloatingView view;

    public ViewHolderRef(FloatingView view) {
        this.view = view;
    }
}
