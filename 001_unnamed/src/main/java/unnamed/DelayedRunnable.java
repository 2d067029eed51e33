/*
 * An event-loop task that waits for the delay handed to DelayedTask and then, when run, resumes
 * the held PendingContinuation on the target dispatcher; toString appends the handler to the base
 * text.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.EventLoopImplBase.DelayedTask;

public final class DelayedRunnable extends DelayedTask {
    public final CoroutineDispatcher target;
    public final PendingContinuation handler;

    public DelayedRunnable(CoroutineDispatcher dispatcher, long delay, PendingContinuation asyncHandler) {
        super(delay);
        this.target = dispatcher;
        this.handler = asyncHandler;
    }

    @Override
    public final void run() {
        this.handler.resumeOn(this.target);
    }

    public final String toString() {
        return super.toString() + this.handler;
    }
}
