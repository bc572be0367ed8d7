/*
 * Reads display measures from Android resources: dpToPx uses the app's display metrics, the other
 * two use the host's.
 */
package display;

import android.content.res.Configuration;

import com.fongmi.android.tv.App;

import base.Host;

/** Screen measures: pixels per dp, width, and whether it is a tablet. */
public final class Screen {

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: at density 1.5, 10 dp gives 15 px, and 3 dp gives 4.5,
        // which rounds to 5.
        return Math.round(dp * App.instance.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Host host) {
        return host.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isTablet(Host host) {
        int size = host.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
