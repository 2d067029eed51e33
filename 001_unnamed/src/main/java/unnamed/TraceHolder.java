/*
 * The same empty trace under a second holder; either instance serves, since an empty array cannot
 * be altered.
 */
package unnamed;

/** An empty stack trace shared by the cancellation exceptions that never capture one. */
public final class TraceHolder {
    private TraceHolder() {}

    public static final StackTraceElement[] EMPTY_TRACE = new StackTraceElement[0];
}
