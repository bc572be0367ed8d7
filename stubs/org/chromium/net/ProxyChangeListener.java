/* Stand-in for chromium's ProxyChangeListener (not served here): a listener that gets registered. */
package org.chromium.net;

public class ProxyChangeListener {

    public boolean registered;

    /** Registers the listener. */
    public static void register(ProxyChangeListener listener) {
        listener.registered = true;
    }
}
