package androidx.emoji2.text;

import android.content.Context;

import font.FontRequest;

/** Loads the emoji font's metadata through a font request. */
public class OoOoO0o0oO0O0O0O_2 {

    public final Context context;
    public final FontRequest request;

    public OoOoO0o0oO0O0O0O_2(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }
}
