package unnamed;

/**
 * Sink that discards everything: writes skip the given bytes of the source, and flush and close do
 * nothing.
 */
public final class uf implements zq1 {
    @Override
    public final j12 a() {
        return j12.d;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void d(wh source, long byteCount) {
        source.skip(byteCount);
    }

    @Override
    public final void flush() {
    }
}
