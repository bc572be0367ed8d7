/* Stand-in for media3's PlayerView (not served here): a FrameLayout that shows an artwork bitmap. */
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {

    public Bitmap artwork;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the bitmap as the view's artwork. */
    public static void setArtwork(PlayerView view, Bitmap bitmap) {
        view.artwork = bitmap;
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }
}
