package unnamed;

public abstract class Defaults {
    public static final Holder DEFAULT_SPEC;
    /** The empty stack trace PreallocatedCancellationException sets (its third kind). */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    static {
        // Built once at class load and shared by every reader.
        DEFAULT_SPEC = new Holder(new DefaultFactory((byte) 23), (byte) 0);
    }
}
