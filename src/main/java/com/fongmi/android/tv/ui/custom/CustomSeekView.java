package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/** The player's seek bar with the position it points at, in seconds of play. */
public class CustomSeekView extends LinearLayout {

    public final TextView position;
    public final SeekBar seekBar;

    public CustomSeekView(Context context) {
        this(context, null);
    }

    public CustomSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        position = new TextView(context);
        seekBar = new SeekBar(context);
        addView(position);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        onSeekChanged();
    }

    /** Shows the seek bar's position as minutes and seconds. */
    public void onSeekChanged() {
        int seconds = seekBar.getProgress();
        position.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
