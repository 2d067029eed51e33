/*
 * Continuation frame for one suspending call, holding the block, a saved value and a state word.
 * resume stores the result, sets the state's top bit, and re-enters NodeUtil.execute with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendContinuation extends ResumableFrame {
    public Function2 block;
    public Object spilledValue;
    public Object resultValue;
    public int state;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resume(Object result) {
        resultValue = result;
        // mark the call as resumed
        state |= 0x80000000;
        return NodeUtil.execute(null, null, null, this);
    }
}
