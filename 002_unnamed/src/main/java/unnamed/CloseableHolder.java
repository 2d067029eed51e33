package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class CloseableHolder {
    public final e62 closeTracker = new e62();

    /**
     * Called at the end of {@link #close()}.
     */
    public void onCleared() {
    }

    /**
     * Closes all attached closeables the first time it is called, then calls {@link #onCleared()}.
     */
    public final void close() {
        e62 closeTracker = this.closeTracker;
        // Setting d before closing makes the closeables close only once per holder. onCleared
        // still runs on every call.
        if (!closeTracker.d) {
            closeTracker.d = true;
            // Both collections are walked under lock a. Entries in c are cleared afterwards, but
            // entries in b are kept.
            synchronized (closeTracker.a) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) closeTracker.b.values()) {
                    e62.a(closeable);
                }
                Iterator iterator = closeTracker.c.iterator();
                while (iterator.hasNext()) {
                    e62.a((AutoCloseable) iterator.next());
                }
                closeTracker.c.clear();
            }
        }

        onCleared();
    }
}
