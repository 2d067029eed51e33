/*
 * Holds a suspended coroutine's continuation so a scheduled task can resume it later. resumeOn
 * uses resumeUndispatched, which runs the resumed code straight away on the calling thread instead
 * of dispatching it. It therefore belongs only on a thread already running that dispatcher's event
 * loop.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A waiting kotlinx.coroutines CancellableContinuation that a delayed task resumes with Unit,
 * undispatched, on the dispatcher whose event loop ran the task.
 */
public final class PendingContinuation {
    public final CancellableContinuation continuation;

    public PendingContinuation(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    public final void resumeOn(CoroutineDispatcher dispatcher) {
        this.continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
    }

    @Override
    public final String toString() {
        // Forwards to the continuation, so logs show the waiting coroutine.
        return this.continuation.toString();
    }
}
