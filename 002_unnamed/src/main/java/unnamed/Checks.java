/*
 * Groups helpers that always throw, so callers can use them where Kotlin code would throw
 * directly.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's exhaustive-when failure under the name the code calls it by. */
public final class Checks {
    private Checks() {}

    /**
     * Declared void even though it never returns, so Java callers still need their own return or
     * throw after it.
     */
    public static void noWhenBranch() { throw new NoWhenBranchMatchedException(); }

    public static void illegalState(String message) { throw new IllegalStateException(message); }

    /** runtime's requirePrecondition failure. */
    public static void fail(String message) { androidx.compose.runtime.PreconditionsKt.throwIllegalArgumentException(message); }
    /** runtime's composeImmediateRuntimeError (a failed runtimeCheck), as G-Pad's FixupNodeInserter copy calls it. */
    public static void reportError(String message) { Preconditions.check(message); }
}
