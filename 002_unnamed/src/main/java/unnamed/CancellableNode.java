/*
 * Looks up the memory offset of one named DispatchedContinuation field, once, at class load.
 */
package unnamed;

import kotlinx.coroutines.internal.DispatchedContinuation;

/**
 * The offset of kotlinx.coroutines' DispatchedContinuation field that holds its reusable
 * cancellable continuation, for the library code that updates it through Unsafe2.
 */
public final class CancellableNode {
    private CancellableNode() {}

    public static final long stateOffset;

    static {
        try {
            // The name must match the library's field exactly. Otherwise class loading fails with
            // ExceptionInInitializerError, and every later use of the class fails too.
            stateOffset = Unsafe2.UNSAFE.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("_reusableCancellableContinuation$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
