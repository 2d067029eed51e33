/*
 * A single helper that always throws IllegalArgumentException with the message.
 */
package unnamed;

/** The outlined throw of Kotlin's require. */
public final class Errors {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
