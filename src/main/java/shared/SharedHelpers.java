package shared;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.setting.Prefs;
import compat.ContextDrawables;
import duration.DurationUnit;

/** Settings, drawables and duration units for AppUtils. */
public final class SharedHelpers {

    public static String getString(String key, String defValue) {
        return Prefs.getString(key, defValue);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextDrawables.getDrawable(context, resId);
    }

    /** Converts the value between units, saturating at the long range. */
    public static long convertDurationUnit(long value, DurationUnit from, DurationUnit to) {
        return to.timeUnit.convert(value, from.timeUnit);
    }
}
