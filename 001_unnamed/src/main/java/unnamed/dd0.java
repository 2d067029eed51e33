/*
 * Carries a packed two-float offset and adds two of them componentwise.
 */
package unnamed;

/** A boxed Offset (packed value a, x high, y low) and Offset.plus (f). */
public final class dd0 {
    public final long a;

    public dd0(long packed) {
        this.a = packed;
    }

    /**
     * Example: x 1.5, y 2 plus x 0.5, y -1 gives x 2, y 1.
     */
    public static long f(long a, long b) {
        return ComposePartsKt.packFloats(Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (b >> 32)),
                Float.intBitsToFloat((int) a) + Float.intBitsToFloat((int) b));
    }
}
