/*
 * Abstract base whose invalidate only forwards to the subclass's handleEvent and returns its
 * InvalidationResult unchanged. It also carries a mutable closed flag and an executor that
 * subclasses or callers may set.
 */
package unnamed;

import androidx.compose.runtime.InvalidationResult;

import java.util.concurrent.ExecutorService;

/** What an EventSession (the hub's restart scope) belongs to: it is told of the scope's invalidations. */
public abstract class EventHost {
    public boolean closed;
    public ExecutorService dispatcher;

    public abstract InvalidationResult handleEvent(EventSession session, Object instance);

    public final InvalidationResult invalidate(EventSession session, Object instance) { return handleEvent(session, instance); }
}
