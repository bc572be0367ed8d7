package com.bumptech.glide;

import app.setting.Prefs;

/** Player speed and argument checks. */
public final class oOoO0o0oOo0oO0Oo {

    /** The alternative playback speed, from the "speed" setting (2.0 by default). */
    public static float OoOoOo0oO0oOoO0O() {
        return Prefs.getFloat("speed", 2.0F);
    }

    /** Rejects a negative value, naming it in the message. */
    public static long oOo0oOo0Oo0oO0Oo(String name, long value) {
        if (value < 0) throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        return value;
    }
}
