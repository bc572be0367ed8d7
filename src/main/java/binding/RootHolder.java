package binding;

import android.view.View;

/** A view binding that hands out its root view. */
public interface RootHolder {

    View getRoot();
}
