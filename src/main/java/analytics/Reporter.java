package analytics;

import app.setting.Prefs;

/** Records a value under its key in the app's settings. */
public final class Reporter {

    public static void report(Object value, String key) {
        Prefs.put(value, key);
    }
}
