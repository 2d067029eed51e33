/*
 * Arithmetic on Compose offsets packed into one long, with x in the high 32 bits and y in the low
 * 32 bits, each stored as float bits.
 */
package unnamed;

/** Offset plus / minus on packed offsets. */
public final class Reference2 {
    /** An Offset, boxed. */
    public final long packedValue;

    public Reference2(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long plus(long a, long b) {
        return dd0.f(a, b);
    }

    public static long minus(long a, long b) {
        // Unpacks both coordinates, subtracts axis by axis and packs the result: (3, 4) minus (1,
        // 1) gives (2, 3).
        return ComposePartsKt.packFloats(Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32)),
                Float.intBitsToFloat((int) a) - Float.intBitsToFloat((int) b));
    }

    /** TransformOrigin equality on packed values. */
    public static boolean equal(long a, long b) {
        // Compares the raw bits, so 0.0 and -0.0 count as different.
        return a == b;
    }
}
