/*
 * Continuation for gy.l. r stores the resumed result, sets the top bit of label while keeping its
 * lower bits, and calls l again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ScopeContinuation extends yr {
    public final gy this$0;
    public Object result;
    public int label;
    public gy scope;
    public Object lastValue;

    public ScopeContinuation(gy this$0, Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object r(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this$0.l(null, this);
    }
}
