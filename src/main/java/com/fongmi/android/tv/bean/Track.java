package com.fongmi.android.tv.bean;

/** A media track and whether it is the one selected. */
public class Track {

    private final boolean selected;

    public Track(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
