package androidx.media3.exoplayer.mediacodec;

import android.os.LocaleList;

import java.util.Locale;

/** Locale helpers. */
public final class oOoOoOo0O0O0oO0o_2 {

    /** The first locale of the list. */
    public static Locale oOoOoOo0oO0oO0o0(LocaleList locales) {
        return locales.get(0);
    }
}
