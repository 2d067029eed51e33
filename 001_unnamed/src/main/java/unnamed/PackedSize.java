/*
 * Reads the high 32 bits of the long as float bits; the height lives in the low 32 bits.
 */
package unnamed;

/** Size.width of a packed Size. */
public final class PackedSize {
    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }
}
