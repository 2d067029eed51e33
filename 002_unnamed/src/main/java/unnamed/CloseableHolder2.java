/*
 * Wraps a Closeable2 so try-with-resources can close it; close simply delegates to it.
 */
package unnamed;

public final class CloseableHolder2 implements AutoCloseable {
    public final Closeable2 resource;

    public CloseableHolder2(Closeable2 resource) {
        this.resource = resource;
    }

    @Override
    public final void close() {
        this.resource.close();
    }
}
