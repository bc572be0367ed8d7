/*
 * Groups four untyped values so one object can carry them. Each is fixed when constructed, and
 * readers must cast it back to its real type.
 */
package app.ui.binding;

/** Four values a screen part binds together. */
public class BindingHolder {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BindingHolder(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
