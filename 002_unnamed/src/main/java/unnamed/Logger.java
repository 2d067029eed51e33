/*
 * Static helpers that each build one exception and throw it, so none returns normally and code
 * after a call never runs. Several names share one type: IllegalStateException from illegalState,
 * fail, m and i; IllegalArgumentException from require, g, j and s; NoWhenBranchMatchedException
 * from reportUnexpected, unexpected and d; IOException from u and reportFailure.
 */
package unnamed;

import java.io.IOException;
import kotlin.NoWhenBranchMatchedException;

/** Kotlin's error() / check() / exhaustive-when throws under the names the library code calls them by. */
public final class Logger {
    private Logger() {}

    /** The code's alignment lambda of SpacedArrangement (kind 1), unused by the real spacedBy. */
    public Logger(byte kind) {}

    /**
     * The message is passed on unchanged.
     */
    public static void illegalState(String message) { throw new IllegalStateException(message); }

    public static void fail(String message) { illegalState(message); }
    /** The throw of a failed Kotlin require(). */
    public static void require(String message) { throw new IllegalArgumentException(message); }

    /** The throw of a Kotlin when without a matching branch. */
    public static void reportUnexpected() { throw new NoWhenBranchMatchedException(); }

    public static void unexpected() { reportUnexpected(); }

    /** A failed download step: an IOException (the installers count or report it). */
    public static void u(String message) throws IOException { throw new IOException(message); }

    /** The same, thrown where the caller declares nothing. */
    public static void reportFailure(String message) { Logger.<RuntimeException>sneaky(new IOException(message)); }

    /**
     * The cast to the caller-chosen T, here RuntimeException, spares callers a throws clause; the
     * object actually thrown stays the IOException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T { throw (T) t; }

    /** Kotlin's require(): IllegalArgumentException. */
    public static void g(String message) { throw new IllegalArgumentException(message); }

    public static void j(String message) { throw new IllegalArgumentException(message); }

    // Under the item page's letters.

    public static void s(String message) { throw new IllegalArgumentException(message); }

    /**
     * The message is always Unreachable; no caller text is taken.
     */
    public static void m() { throw new IllegalStateException("Unreachable"); }

    public static void d() { throw new NoWhenBranchMatchedException(); }

    /** error(message + value). */
    public static void i(Object value, String message) { throw new IllegalStateException(message + value); }
}
