package com.bumptech.glide.manager;

import com.fongmi.android.tv.bean.Config;

/** Holds the wallpaper config that an update runs on. */
public final class OoOoOo0o0OoO0oOo_2 {

    public final Config oOoOoOo0oOo0o0oO;

    public OoOoOo0o0OoO0oOo_2(Config config) {
        this.oOoOoOo0oOo0o0oO = config;
    }

    /** Before an update: drops the stored wallpaper, so only a fresh one is kept. */
    public static void oOoOoOo0O0O0oO0o() {
        Config.getWallFile().delete();
    }
}
