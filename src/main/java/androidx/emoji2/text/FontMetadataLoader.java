package androidx.emoji2.text;

import android.content.Context;

import font.FontRequest;

/** Loads the emoji font's metadata through a font request. */
public class FontMetadataLoader {

    public final Context context;
    public final FontRequest request;

    public FontMetadataLoader(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }
}
