package unnamed;

import kotlinx.coroutines.JobNode;

/**
 * kotlinx.coroutines' JobNode for the nodes that run when their job starts cancelling (the
 * library's former JobCancellingNode, base of ResumeOnCancel).
 */
public abstract class JobListenerNode extends JobNode {
    /**
     * Fixing getOnCancelling to true has the job invoke these nodes as soon as it starts
     * cancelling, not only on completion.
     */
    @Override
    public final boolean getOnCancelling() { return true; }
}
