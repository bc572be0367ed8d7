package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawable lookup through a context and its own theme. */
public final class ContextDrawables {

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
