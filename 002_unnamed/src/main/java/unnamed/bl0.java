package unnamed;

/** Compose's throwIllegalStateException under its shrunk name. */
public final class bl0 {
    private bl0() {}

    public static void c(String message) { throw new IllegalStateException(message); }
}
