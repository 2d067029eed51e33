/*
 * Continuation for a suspending Host call: when resumed it stores the result, sets the sign bit of
 * labelBits while keeping the other bits, and re-enters host.resume with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HostContinuation extends ContinuationImpl {
    public Object result;
    public final Host host;
    public Host delegate;
    public Object state;
    public int labelBits;

    public HostContinuation(final Host host, final Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.resume(null, this);
    }

}
