/*
 * On invoke, cancels the held ResumableTask with the cause that the task derives from the job
 * returned by getJob. For a reusable task it first works on the state slot of its
 * DispatchedContinuation, using volatile reads and compare-and-swap, and retries whenever another
 * thread changed the slot between the read and the swap.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.Symbol;
import sun.misc.Unsafe;

public final class ResumeOnCancel extends JobListenerNode {
    public final ResumableTask job;

    public ResumeOnCancel(ResumableTask continuation){
        job = continuation;
    }

    @Override
    public final void invoke(Throwable th){
        Job parentJob = getJob();
        ResumableTask continuation = this.job;
        Throwable cause = continuation.cancellationCause(parentJob);
        if(continuation.isReusable()){
            DispatchedContinuation cancellableNode = (DispatchedContinuation) continuation.state;
            long offset = CancellableNode.stateOffset;
            retry:
            while(true){
                Object state = Unsafe2.UNSAFE.getObjectVolatile(cancellableNode, offset);
                Symbol sentinelToken = DispatchedContinuationKt.REUSABLE_CLAIMED;
                // A claimed slot takes the cause itself, and the method returns without calling
                // cancel.
                if(GroupUtil.areEqual(state, sentinelToken)) {
                    Unsafe unsafe;
                    do {
                        unsafe = Unsafe2.UNSAFE;
                        if(unsafe.compareAndSwapObject(cancellableNode, CancellableNode.stateOffset, sentinelToken, cause)){
                            return;
                        }
                    } while(unsafe.getObjectVolatile(cancellableNode, offset) == sentinelToken);
                    continue;
                }
                // A throwable already in the slot means a cause was stored earlier, so nothing
                // more is done.
                if(state instanceof Throwable){
                    return;
                }
                Unsafe unsafe;
                do {
                    unsafe = Unsafe2.UNSAFE;
                    // Any other state is cleared to null and then falls through to cancel; if the
                    // value changed meanwhile, the outer loop reads the slot again.
                    if(unsafe.compareAndSwapObject(cancellableNode, CancellableNode.stateOffset, state, null)) {
                        break retry;
                    }
                } while(unsafe.getObjectVolatile(cancellableNode, offset) == state);
            }
        }
        continuation.cancel(cause);
        // Only non-reusable tasks are detached from their parent.
        if(!continuation.isReusable()){
            continuation.detachChild();
        }
    }
}
