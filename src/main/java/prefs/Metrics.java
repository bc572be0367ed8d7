package prefs;

import app.setting.Prefs;

/** Size settings read from the app's preferences. */
public final class Metrics {

    public static int resolveSize(String key, int defValue) {
        return Prefs.getInt(key, defValue);
    }
}
