package com.fongmi.android.tv.bean;

/** How a list shows its items: rectangles or ovals, with a width-to-height ratio. */
public class Style {

    private final String type;
    private final float ratio;

    public Style(String type, float ratio) {
        this.type = type;
        this.ratio = ratio;
    }

    /** Items wider than tall. */
    public boolean isLand() {
        return ratio > 1;
    }

    public boolean isOval() {
        return "oval".equals(type);
    }

    public float getRatio() {
        return ratio;
    }
}
