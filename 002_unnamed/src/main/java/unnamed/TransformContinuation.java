/*
 * Continuation for e42.a. r stores the resumed result, ORs Integer.MIN_VALUE into label, and calls
 * a again with this object. For example, a label of 2 becomes 0x80000002, which keeps the low
 * bits.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TransformContinuation extends yr {
    public final e42 this$0;
    public Object result;
    public int label;
    public Function1 scope;
    public float progress;
    public Function0 modifier;

    public TransformContinuation(e42 this$0, yr completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object r(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this$0.a(null, null, this);
    }
}
