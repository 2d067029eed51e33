/*
 * A CompletedExceptionally that also carries an int flag in _resumed$volatile. The flag is reached
 * through Unsafe at a field offset computed once when the class loads.
 */
package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

public final class ResumedCompletion extends CompletedExceptionally {
    public static final long RESUMED_OFFSET;
    // Updated only through RESUMED_OFFSET.
    private volatile int _resumed$volatile;

    static {
        try {
            long objectFieldOffset = Unsafe2.UNSAFE.objectFieldOffset(ResumedCompletion.class.getDeclaredField("_resumed$volatile"));
            RESUMED_OFFSET = objectFieldOffset;
        } catch (Throwable th) {
            // Failing to find the field rethrows the error unchanged from the static initializer,
            // which makes class initialization fail.
            throw rethrow(th);
        }
    }

    public ResumedCompletion(Throwable cause, boolean handled) {
        super(cause, handled);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
