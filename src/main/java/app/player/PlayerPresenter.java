package app.player;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** The live player's state that its controls show: the playing URL and the playback speed. */
public class PlayerPresenter {

    public String url;
    private float speed = 1.0F;

    public float getSpeed() {
        return speed;
    }

    /** Sets the playback speed and returns the text its label shows, such as "1.5x". */
    public String setSpeed(float speed) {
        this.speed = speed;
        return speed + "x";
    }

    public void copy(Context context, CharSequence text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("url", text));
    }
}
