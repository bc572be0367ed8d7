package base;

import android.content.Context;
import android.content.ContextWrapper;

/** The screen a helper sizes things for: wraps an activity's context. */
public class Host extends ContextWrapper {

    public Host(Context activity) {
        super(activity);
    }
}
