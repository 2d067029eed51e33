/*
 * Runs a two-argument block as a single suspend step and tracks its progress in the byte state: 0
 * before the block runs, 1 after it was invoked, and 2 after the next call.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class SuspendBlockCoroutine extends ContinuationImpl {
   public byte state;
   public final Function2 block;
   public final Continuation completion;

    public SuspendBlockCoroutine(Continuation continuation, CoroutineContext context, Function2 block, Continuation completion) {
       super(continuation, context);
       this.block = block;
       this.completion = completion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
       int current = this.state;
       // A call with state 1 returns the resumed result, rethrowing it when it holds a failure;
       // any later call is reported as already completed.
       if (current != 0) {
          if (current != 1) {
             Logger.illegalState("This coroutine had already completed");
             return null;
          }
          this.state = 2;
          ResultKt.throwOnFailure(result);
          return result;
       }

       this.state = 1;
       ResultKt.throwOnFailure(result);
       Function2 function = this.block;
       Assertions.checkArity(2, function);
       // The block receives completion and this continuation, and its return value goes straight
       // back to the caller.
       return function.invoke(this.completion, this);
    }
 }
