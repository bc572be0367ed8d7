package lazy;

/** How a lazy value is computed: DEFAULT computes it once, under the holder's lock. */
public enum LazyMode {
    DEFAULT
}
