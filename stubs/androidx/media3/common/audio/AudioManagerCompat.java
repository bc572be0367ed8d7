/* Stand-in for media3's AudioManagerCompat (not served here): fetches the AudioManager once. */
package androidx.media3.common.audio;

import android.content.Context;
import android.media.AudioManager;

import androidx.media3.common.util.ConditionVariable;

public final class AudioManagerCompat {

    public static AudioManager audioManager;

    /** Fetches the AudioManager from the context, then opens the condition waiting for it. */
    public static void fetchAudioManager(Context context, ConditionVariable condition) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        condition.open();
    }
}
