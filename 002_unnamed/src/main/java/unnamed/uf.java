package unnamed;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/**
 * okio's blackhole Sink, which discards everything: writes skip the given bytes of the source, and flush and close do
 * nothing.
 */
public final class uf implements Sink {
    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void write(Buffer source, long byteCount) throws java.io.IOException {
        source.skip(byteCount);
    }

    @Override
    public final void flush() {
    }
}
