/*
 * Continuation frame for FloatSuspender.consume: on resume it stores the result, sets the top bit
 * of stateBits, and calls consume again with 0 and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FloatSuspendContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public final FloatSuspender owner;

    public FloatSuspendContinuation(FloatSuspender floatSuspender, ContinuationImpl frame) {
        super(frame);
        this.owner = floatSuspender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.consume(0.0f, this);
    }
}
