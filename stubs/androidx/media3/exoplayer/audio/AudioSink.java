/* Stand-in for media3's AudioSink (not served here): its listener and audio track config. */
package androidx.media3.exoplayer.audio;

public interface AudioSink {

    interface Listener {

        void onAudioTrackInitialized(AudioTrackConfig config);
    }

    final class AudioTrackConfig {

        public final int sampleRate;

        public AudioTrackConfig(int sampleRate) {
            this.sampleRate = sampleRate;
        }
    }
}
