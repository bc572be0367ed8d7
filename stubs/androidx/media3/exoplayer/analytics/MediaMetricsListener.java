/* Stand-in for media3's MediaMetricsListener (not served here): keeps the metrics it reports, in order. */
package androidx.media3.exoplayer.analytics;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

import java.util.ArrayList;
import java.util.List;

public class MediaMetricsListener {

    /**
     * Each report method only appends to this list, whereas media3's listener passes these events
     * to the platform PlaybackSession.
     */
    public final List<Object> reported = new ArrayList<>();

    public static void reportTrackChange(MediaMetricsListener listener, TrackChangeEvent event) {
        listener.reported.add(event);
    }

    public static void reportNetwork(MediaMetricsListener listener, NetworkEvent event) {
        listener.reported.add(event);
    }

    public static void reportPlaybackError(MediaMetricsListener listener, PlaybackErrorEvent event) {
        listener.reported.add(event);
    }

    public static void reportPlaybackMetrics(MediaMetricsListener listener, PlaybackMetrics metrics) {
        listener.reported.add(metrics);
    }

    public static void reportPlaybackState(MediaMetricsListener listener, PlaybackStateEvent event) {
        listener.reported.add(event);
    }
}
