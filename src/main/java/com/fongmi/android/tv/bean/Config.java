package com.fongmi.android.tv.bean;

import com.fongmi.android.tv.App;

import java.io.File;
import java.nio.file.Files;

import app.util.HttpClient;

/** The wallpaper config: the URL the wallpaper comes from. */
public final class Config {

    private final String url;

    public Config(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Where the fetched wallpaper is kept. */
    public static File getWallFile() {
        return new File(App.get().getFilesDir(), "wallpaper");
    }

    /** Fetches the wallpaper from the URL and stores it. */
    public void update() throws Exception {
        Files.write(getWallFile().toPath(), new HttpClient().httpGetSimple(url).body);
    }
}
