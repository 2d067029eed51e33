/*
 * Static helper whose one method always throws UnsupportedOperationException with the given
 * message.
 */
package unnamed;

/** Kotlin's unsupported-operation throw under the name the code uses. */
public final class ErrorHelper {
    private ErrorHelper() {}

    public static void unsupported(String message) { throw new UnsupportedOperationException(message); }
}
