/*
 * Stores and reads the app's settings in a shared preferences file named after the package plus
 * "_preferences", opened in private mode on every call. Readers return the given default when a
 * key is absent. put picks the typed setter from the value's runtime class.
 */
package app.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.fongmi.android.tv.App;

/** The app's settings, kept in its default shared preferences. */
public final class Prefs {

    public static SharedPreferences get() {
        return App.get().getSharedPreferences(App.get().getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return get().getString(key, defValue);
    }

    /**
     * Reading a key that was stored under another type throws ClassCastException.
     */
    public static int getInt(String key, int defValue) {
        return get().getInt(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return get().getFloat(key, defValue);
    }

    public static void put(Object value, String key) {
        SharedPreferences.Editor editor = get().edit();
        // Booleans, ints, floats and longs keep their type. Any other value, such as a Double, is
        // stored as its toString text, and null removes the key.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, value == null ? null : value.toString());
        // apply makes the change visible to later reads at once but writes it to disk later.
        editor.apply();
    }
}
