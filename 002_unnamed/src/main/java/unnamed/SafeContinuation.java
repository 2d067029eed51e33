/*
 * Wraps a continuation so a value reaches it at most once. The outcome is kept in the volatile
 * result field and changed only through compare-and-set on resultUpdater. The field starts at
 * COROUTINE_SUSPENDED, so a first resumeWith forwards straight to the delegate. Context and caller
 * frame come from the delegate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
   public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
   public final Continuation delegate;
   private volatile Object result;

    public SafeContinuation(Continuation delegate) {
       CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
       this.delegate = delegate;
       this.result = suspended;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
       Continuation delegate = this.delegate;
       return delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame)delegate : null;
    }

    @Override
    public final CoroutineContext getContext() {
       return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object value) {
       while(true) {
          Object current = this.result;
          CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
          // In the UNDECIDED state the value is only stored in result and the delegate is not
          // resumed; a lost race loops back to read the field again.
          if (current == undecided) {
             if (resultUpdater.compareAndSet(this, undecided, value)) {
                return;
             }

             continue;
          }
          // Any state other than UNDECIDED or COROUTINE_SUSPENDED means a value was already
          // delivered, so this resume goes to Logger.illegalState and is dropped.
          if (current != CoroutineSingletons.COROUTINE_SUSPENDED) {
              Logger.illegalState("Already resumed");
              return;
          }
          // Swapping to RESUMED before calling the delegate makes a concurrent second resume see
          // RESUMED and take the branch above.
          if (resultUpdater.compareAndSet(this, CoroutineSingletons.COROUTINE_SUSPENDED, CoroutineSingletons.RESUMED)) {
             this.delegate.resumeWith(value);
             return;
          }
       }
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
       return null;
    }

    @Override
    public final String toString() {
       return "SafeContinuation for " + this.delegate;
    }
 }
