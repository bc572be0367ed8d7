package com.fongmi.android.tv.bean;

/** A site to search: its key and the URL of its api. */
public final class Site {

    public final String key;
    public final String api;

    public Site(String key, String api) {
        this.key = key;
        this.api = api;
    }
}
