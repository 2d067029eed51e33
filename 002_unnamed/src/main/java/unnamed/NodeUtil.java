/*
 * Holds a static execute with a suspend function's Java signature: three arguments followed by a
 * Continuation. Every call throws UnsupportedOperationException.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspend function execute whose frame is SuspendContinuation (no suspend
 * function of kotlinx.coroutines, kotlin-stdlib or the AndroidX / Compose libraries here has that
 * frame's shape). Nothing builds that frame, so only the call the frame makes on resuming is declared.
 */
public final class NodeUtil {
    private NodeUtil() {}

    public static Object execute(Object first, Object second, Object third, Continuation continuation) {
        throw new UnsupportedOperationException("the suspend function behind SuspendContinuation is not identified");
    }
}
