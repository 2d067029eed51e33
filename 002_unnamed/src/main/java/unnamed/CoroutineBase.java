/*
 * Adapts the library's create(value, completion) to subclasses that implement create(completion,
 * value). The final bridge only swaps the arguments, and subclasses cannot override it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin.coroutines' SuspendLambda (the base of compiled suspend lambdas) for the bodies that
 * declare create with the completion first: the library's create(value, completion) calls it.
 */
public abstract class CoroutineBase extends SuspendLambda {
    /**
     * arity is the number of parameters the suspend lambda declares, as SuspendLambda expects.
     */
    public CoroutineBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
