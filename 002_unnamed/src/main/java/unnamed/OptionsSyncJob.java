/*
 * A coroutine lambda that suspends on bringIntoView for a Compose responder node and its rectangle
 * provider. invoke builds a fresh copy through create and runs it, and invokeSuspend is a
 * two-state machine in which label records that the call has started.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.ui.relocation.BringIntoViewModifierNodeKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The second job ServiceStartContinuation (BringIntoViewResponderNode.bringIntoView's body)
 * launches: it asks the node's parents to bring the rectangle the responder computed into view.
 * The library's own lambda class is not visible outside its package; this one makes the same call.
 */
public final class OptionsSyncJob extends CoroutineBase implements Function2<Object, Object, Object> {
    public final BringIntoViewResponderNode node;
    public final Function0 parentRect;
    public int label;

    public OptionsSyncJob(BringIntoViewResponderNode node, Function0 parentRect, Continuation continuation, byte kind) {
        // Arity 2, for the scope and the continuation invoke receives.
        super(2, continuation);
        this.node = node;
        this.parentRect = parentRect;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A fresh instance per invocation starts each launch with label 0.
        return ((OptionsSyncJob) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new OptionsSyncJob(node, parentRect, continuation, (byte) 4);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // Rethrows any failure delivered on resume before any state is read.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            // label moves to 1 before the call, so a resume after suspension skips straight to
            // returning Unit.
            label = 1;
            Object suspended = BringIntoViewModifierNodeKt.bringIntoView(node, parentRect, this);
            if (suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                // Returning the marker tells the caller the job has suspended; the job ends later
                // when this object is resumed.
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
