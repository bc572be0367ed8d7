/* Stand-in for media3's AudioRendererEventListener (not served here): hears that a decoder was released. */
package androidx.media3.exoplayer.audio;

public interface AudioRendererEventListener {

    void onAudioDecoderReleased(String decoderName);

    /** Passes renderer events on to its listener. */
    final class EventDispatcher {

        private final AudioRendererEventListener listener;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }

        /** Tells the listener the named decoder was released. */
        public static void decoderReleased(EventDispatcher dispatcher, String decoderName) {
            dispatcher.listener.onAudioDecoderReleased(decoderName);
        }
    }
}
