package com.bumptech.glide.manager;

import com.fongmi.android.tv.bean.Config;

/** Holds the wallpaper config that an update runs on. */
public final class WallpaperUpdate {

    public final Config config;

    public WallpaperUpdate(Config config) {
        this.config = config;
    }

    /** Before an update: drops the stored wallpaper, so only a fresh one is kept. */
    public static void deleteWallFile() {
        Config.getWallFile().delete();
    }
}
