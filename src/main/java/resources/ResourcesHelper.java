package resources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Drawable lookup in resources against a theme. */
public final class ResourcesHelper {

    public static Drawable getDrawable(Resources resources, int resId, Resources.Theme theme) {
        return resources.getDrawable(resId, theme);
    }
}
