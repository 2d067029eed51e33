/*
 * Wraps two dp coordinates packed into one long, comparing and hashing by that long and printing
 * them as a pair.
 */
package unnamed;

public final class DpOffset {
    public final long packed;

    public DpOffset(long packed) {
        this.packed = packed;
    }

    public final String toString() {
        return format(this.packed);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DpOffset) && this.packed == ((DpOffset) obj).packed;
    }

    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    // x and y are stored as float bits in the high and low halves
    public static String format(long packed) {
        // One fixed packed value is the unspecified marker and is printed by name, not unpacked.
        if (packed == 9205357640488583168L) {
            return "DpOffset.Unspecified";
        }
        StringBuilder sb = new StringBuilder("(");
        // Example: packed (0x3F800000L << 32) | 0x40000000L yields x 1.0 and y 2.0, since those
        // are the float bits of 1 and 2.
        sb.append(DpValue.format(Float.intBitsToFloat((int) (packed >> 32))));
        sb.append(", ");
        sb.append(DpValue.format(Float.intBitsToFloat((int) (packed & 4294967295L))));
        sb.append(')');
        return sb.toString();
    }
}
