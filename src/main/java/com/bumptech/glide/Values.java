package com.bumptech.glide;

import app.setting.Prefs;

/** Player speed and argument checks. */
public final class Values {

    /** The alternative playback speed, from the "speed" setting (2.0 by default). */
    public static float getSpeed() {
        return Prefs.getFloat("speed", 2.0F);
    }

    /** Rejects a negative value, naming it in the message. */
    public static long checkNonNegative(String name, long value) {
        if (value < 0) throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        return value;
    }
}
