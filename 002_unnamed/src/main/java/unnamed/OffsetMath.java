/*
 * Replaces the low 32 bits of a packed offset with the raw float bits of y, and keeps the high 32
 * bits.
 */
package unnamed;

/** Offset.copy(y = ...) on the packed offset (x high, y low); mask bit 1 keeps x. */
public final class OffsetMath {
    private OffsetMath() {}

    public static long withY(long offset, float y, int mask) {
        return (offset & 0xffffffff00000000L) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
