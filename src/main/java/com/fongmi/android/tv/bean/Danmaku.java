package com.fongmi.android.tv.bean;

/** A danmaku source and whether it is the one selected. */
public class Danmaku {

    private final boolean selected;

    public Danmaku(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
