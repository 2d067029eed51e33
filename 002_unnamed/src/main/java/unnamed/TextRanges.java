/*
 * Helpers for a text range packed into one long.
 */
package unnamed;

/** TextRange's packed form (start high, end low): zero, and whether a range is collapsed. */
public final class TextRanges {
    private TextRanges() {}

    public static final long zero = 0L;

    public static boolean isCollapsed(long range) {
        // Compares the high 32 bits with the low 32 bits; for example, 0x0000000500000005 is
        // collapsed.
        return (int) (range >> 32) == (int) (range & 0xffffffffL);
    }
}
