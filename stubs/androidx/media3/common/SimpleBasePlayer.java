/* Stand-in for media3's SimpleBasePlayer (not served here): a player that stores its state. */
package androidx.media3.common;

import app.dispatch.PlayerState;

public class SimpleBasePlayer {

    public PlayerState state;

    /** Stores the new state as the player's state. */
    public static void setState(SimpleBasePlayer player, PlayerState state) {
        player.state = state;
    }
}
