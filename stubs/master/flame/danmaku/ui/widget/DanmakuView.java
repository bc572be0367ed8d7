/* Stand-in for DanmakuFlameMaster's DanmakuView (not served here): a plain FrameLayout. */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DanmakuView extends FrameLayout {

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
