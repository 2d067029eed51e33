/*
 * Lets a subclass write a suspend lambda's creation and body as p and r. The coroutine machinery
 * calls create and invokeSuspend, which are final here and only forward.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin.coroutines' SuspendLambda (the base of compiled suspend lambdas) for the bodies whose
 * create is named p (completion first) and invokeSuspend r.
 */
public abstract class SuspendLambdaBody extends SuspendLambda {
    public SuspendLambdaBody(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation p(Continuation completion, Object value);

    public abstract Object r(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The argument order flips here: create gets value then completion, while p takes
        // completion first.
        return p(completion, value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return r(result);
    }
}
