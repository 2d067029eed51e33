/*
 * Wraps one CancellableContinuationImpl and forwards cancellation, resumption and detaching to it.
 * The delegate is read once, at construction, into state.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.DispatchedContinuation;

/**
 * kotlinx.coroutines' CancellableContinuationImpl under the names ResumeOnCancel (the library's
 * ChildContinuation) calls it by: state is the continuation's delegate.
 */
public final class ResumableTask implements Resumable {
    public final CancellableContinuationImpl continuation;
    public final Object state;

    public ResumableTask(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
        this.state = continuation.getDelegate$kotlinx_coroutines_core();
    }

    public Throwable cancellationCause(Job parent) { return continuation.getContinuationCancellationCause(parent); }

    /** The library's private isReusable: resume mode MODE_CANCELLABLE_REUSABLE (2) over a reusable delegate. */
    public boolean isReusable() { return continuation.resumeMode == 2 && ((DispatchedContinuation) state).isReusable$kotlinx_coroutines_core(); }

    /**
     * Returns false when the continuation had already completed or been cancelled.
     */
    public boolean cancel(Throwable cause) { return continuation.cancel(cause); }

    /** Resumes the continuation with value. */
    @Override
    public void resume(Object value) { continuation.resumeWith(value); }

    public void detachChild() { continuation.detachChild$kotlinx_coroutines_core(); }
}
