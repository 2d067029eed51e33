package unnamed;

/** Kotlin's error() / check() throws under the names the library copies call them by. */
public final class Logger {
    private Logger() {}

    public static void illegalState(String message) { throw new IllegalStateException(message); }
}
