package androidx.media3.exoplayer.mediacodec;

import android.os.LocaleList;

import java.util.Locale;

/** Locale helpers. */
public final class Locales {

    /** The first locale of the list. */
    public static Locale first(LocaleList locales) {
        return locales.get(0);
    }
}
