/*
 * Adapts ContinuationImpl so subclasses implement r instead of invokeSuspend; the final override
 * passes each resume result to r unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * kotlin.coroutines' ContinuationImpl (the frame of a compiled suspend function) for the frames
 * whose invokeSuspend is named r.
 */
public abstract class yr extends ContinuationImpl {
    public yr(Continuation completion) {
        super(completion);
    }

    public abstract Object r(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return r(result);
    }
}
