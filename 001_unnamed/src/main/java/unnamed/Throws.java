/*
 * Every method always throws and never returns normally, so a caller that needs a value afterwards
 * must still end with its own return or throw.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The Kotlin library's failures as the code raises them (error, require, when without a branch). */
public final class Throws {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
