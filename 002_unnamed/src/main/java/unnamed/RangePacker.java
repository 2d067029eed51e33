/*
 * Packs two ints into one long, with start in the high 32 bits and end in the low 32 bits.
 */
package unnamed;

/** TextRange(start, end) packed into a long. */
public final class RangePacker {
    private RangePacker() {}

    public static long pack(int start, int end) {
        // The mask stops a negative end from sign-extending into start: pack(2, 5) is
        // 0x0000000200000005, and pack(1, -1) is 0x00000001FFFFFFFF.
        return ((long) start << 32) | (end & 0xffffffffL);
    }
}
