package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A cancellation exception that takes a shared stack-trace array chosen by kind, so creating one
 * never captures a trace.
 */
public abstract class PreallocatedCancellationException extends CancellationException {
    public final byte kind;

    public PreallocatedCancellationException(String str, byte b) {
        super(str);
        this.kind = b;
        // The super call already ran fillInStackTrace, before kind was set
        fillInStackTrace();
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Reuse a shared stack trace instead of capturing one
        switch (kind) {
            case 0:
                setStackTrace(TraceHolder.EMPTY_TRACE);
                return this;
            case 1:
                setStackTrace(TraceDefaults.EMPTY_TRACE);
                return this;
            default:
                setStackTrace(Defaults.emptyStackTrace);
                return this;
        }
    }
}
