package app.dispatch;

/** A player's state: its playback state and whether it plays when ready. */
public final class PlayerState {

    public final int playbackState;
    public final boolean playWhenReady;

    public PlayerState(int playbackState, boolean playWhenReady) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
    }
}
