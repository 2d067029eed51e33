package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's error() / check() / exhaustive-when throws under the names the library copies call them by. */
public final class Logger {
    private Logger() {}

    public static void illegalState(String message) { throw new IllegalStateException(message); }

    public static void fail(String message) { illegalState(message); }
    /** The throw of a failed Kotlin require(). */
    public static void require(String message) { throw new IllegalArgumentException(message); }

    /** The throw of a Kotlin when without a matching branch. */
    public static void reportUnexpected() { throw new NoWhenBranchMatchedException(); }
}
