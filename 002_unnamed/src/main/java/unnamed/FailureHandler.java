/*
 * Static throw helpers: every method throws, so none of them ever returns normally, and callers
 * may treat a call as the end of that path.
 */
package unnamed;

/**
 * Kotlin's require / error throws under the names the code calls them by: fail and reject throw
 * IllegalArgumentException (require, a Bundle's illegal value), report throws
 * IllegalStateException (error).
 */
public final class FailureHandler {
    private FailureHandler() {}

    /**
     * String.valueOf turns a null message into the text null, so the throw itself never fails on a
     * null argument.
     */
    public static void fail(Object message) { throw new IllegalArgumentException(String.valueOf(message)); }

    public static void reject(Object message) { throw new IllegalArgumentException(String.valueOf(message)); }

    /**
     * Unlike fail and reject, this throws IllegalStateException, for a wrong state rather than a
     * wrong argument.
     */
    public static void report(Object message) { throw new IllegalStateException(String.valueOf(message)); }

    /** Kotlin's error(message + value). */
    public static void failWithValue(Object value, String message) { throw new IllegalStateException(message + value); }
}
