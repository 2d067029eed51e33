package unnamed;

public final class LazyValueProvider implements Action2 {
    public final long key;
    public final FrameListener source;

    public LazyValueProvider(FrameListener frameListener, long j) {
        this.source = frameListener;
        this.key = j;
    }

    /**
     * Loads on every call with no caching. The source must be a KeyValueStore or the cast fails.
     */
    @Override // unnamed.Action2
    public final Object get() {
        return ((KeyValueStore) this.source).load(this.key);
    }
}
