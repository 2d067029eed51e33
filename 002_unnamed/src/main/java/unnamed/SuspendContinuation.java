package unnamed;

public final class SuspendContinuation extends ResumableFrame {
    public ComposableFunction block;
    public Object spilledValue;
    public Object resultValue;
    public int state;

    public SuspendContinuation(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object resume(Object result) {
        // Stored before re-entering, because the call is handed this frame and reads its result
        // from it.
        resultValue = result;
        // mark the call as resumed
        state |= 0x80000000;
        return NodeUtil.execute(null, null, null, this);
    }
}
