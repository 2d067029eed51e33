package unnamed;

public final class FloatSuspendContinuation extends SuspendFrame {
    public int stateBits;
    public Object result;
    public final FloatSuspender owner;

    public FloatSuspendContinuation(FloatSuspender floatSuspender, SuspendFrame frame) {
        super(frame);
        this.owner = floatSuspender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of stateBits before re-entering consume with this same frame.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.consume(0.0f, this);
    }
}
