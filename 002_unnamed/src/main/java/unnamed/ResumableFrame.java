/*
 * invokeSuspend is final and forwards to resume, so a subclass writes only resume, while
 * ContinuationImpl's resumeWith still drives each call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * kotlin.coroutines' ContinuationImpl (the frame of a compiled suspend function) for the frames
 * whose invokeSuspend is named resume.
 */
public abstract class ResumableFrame extends ContinuationImpl {
    public ResumableFrame(Continuation completion) {
        super(completion);
    }

    public abstract Object resume(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return resume(result);
    }
}
