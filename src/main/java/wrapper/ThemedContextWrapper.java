/*
 * Created with theme resource 0. getTheme returns the assigned theme field when it is set, and
 * otherwise the wrapper's own theme.
 */
package wrapper;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

/** A context that inflates against a given theme. */
public class ThemedContextWrapper extends ContextThemeWrapper {

    public Resources.Theme theme;

    public ThemedContextWrapper(Context base) {
        super(base, 0);
    }

    @Override
    public Resources.Theme getTheme() {
        return theme != null ? theme : super.getTheme();
    }
}
