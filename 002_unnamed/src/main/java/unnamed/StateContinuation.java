/*
 * Continuation for f41.h. r stores the resumed result, sets label's sign bit, and re-enters h with
 * this object.
 */
package unnamed;

public final class StateContinuation extends yr {
    public final f41 this$0;
    public Object result;
    public int label;
    public wh context;

    public StateContinuation(f41 this$0, yr completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object r(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this$0.h(null, this);
    }
}
