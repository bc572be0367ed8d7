/* Stand-in for media3's DefaultAudioSink (not served here): tells its listener about a new audio track. */
package androidx.media3.exoplayer.audio;

public class DefaultAudioSink implements AudioSink {

    /** Tells the listener an audio track was initialized with the config. */
    public static void audioTrackInitialized(AudioSink.Listener listener, AudioSink.AudioTrackConfig config) {
        listener.onAudioTrackInitialized(config);
    }
}
