/*
 * A cancellable okhttp Task that keeps a reference to a pool object.
 */
package unnamed;

import okhttp3.internal.concurrent.Task;

/**
 * The connection pool's cleanup task (okhttp's RealConnectionPool cleanupTask, named
 * "<okhttp> ConnectionPool"). The pool (uf1) holds no cleanup, so a run schedules nothing more.
 */
public final class PoolCleanupTask extends Task {
    public final uf1 pool;

    public PoolCleanupTask(uf1 pool, String name) {
        // The true argument marks the task as cancelable in okhttp's task queue.
        super(name, true);
        this.pool = pool;
    }

    @Override
    public long runOnce() {
        // Returning -1 tells okhttp's task runner not to schedule another run.
        return -1L;
    }
}
