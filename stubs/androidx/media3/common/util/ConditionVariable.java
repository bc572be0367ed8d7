/* Stand-in for media3's ConditionVariable (not served here): a condition that can be opened. */
package androidx.media3.common.util;

public class ConditionVariable {

    private boolean opened;

    public synchronized void open() {
        opened = true;
        notifyAll();
    }

    public synchronized boolean isOpen() {
        return opened;
    }
}
