/* Stand-in for jeffmony's IVideoTransformListener (not served here): told when a transform ends. */
package com.jeffmony.m3u8library.listener;

public interface IVideoTransformListener {

    void onTransformFinished();
}
