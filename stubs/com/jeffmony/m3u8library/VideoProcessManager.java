/* Stand-in for jeffmony's VideoProcessManager (not served here): runs an m3u8 transform and tells the listener. */
package com.jeffmony.m3u8library;

import com.jeffmony.m3u8library.listener.IVideoTransformListener;

public class VideoProcessManager {

    /** Transforms and tells the listener it finished. */
    public static void transform(IVideoTransformListener listener) {
        listener.onTransformFinished();
    }
}
