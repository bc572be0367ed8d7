package callback;

/** Told when its owner syncs its state and when it lets go of its resources. */
public interface LifecycleCallback {

    void onRelease();

    void onSync();
}
