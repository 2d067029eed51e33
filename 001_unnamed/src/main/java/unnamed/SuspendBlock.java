/*
 * Base class for hand-written suspend lambda bodies. It adapts Kotlin's create(value, completion)
 * call to a create(completion, value) signature and keeps the completion's coroutine context in a
 * field from construction.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A suspend lambda body (Kotlin's SuspendLambda), over the real class. The Java bodies take the completion first in create and read the context as a field.
 * Minimal: only what VoiceConnectCoroutine and SendTask use (shared with the coroutine adapters).
 */
public abstract class SuspendBlock extends SuspendLambda {
    public final CoroutineContext context;

    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
        // A null completion leaves context null, so a body built without a completion must not
        // read it.
        this.context = completion != null ? completion.getContext() : null;
    }

    public abstract Continuation create(Continuation completion, Object value);

    /**
     * Final, so every subclass gets the same argument swap and implements only the reordered
     * overload.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
