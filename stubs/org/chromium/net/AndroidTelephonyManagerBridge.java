/* Stand-in for chromium's AndroidTelephonyManagerBridge (not served here): a bridge that starts listening. */
package org.chromium.net;

public class AndroidTelephonyManagerBridge {

    public boolean listening;

    /** Starts the bridge listening. */
    public static void startListening(AndroidTelephonyManagerBridge bridge) {
        bridge.listening = true;
    }
}
