package unnamed;

/** Compose's IntSize equality (equals-impl0 of two packed sizes) under its shrunk name. */
public final class hm0 {
    private hm0() {}

    public static boolean a(long first, long second) { return first == second; }
}
