/*
 * Tests and narrows the pixel max-width long.
 */
package unnamed;

/** Reads the constraints of a ConstraintsScope (its max width in pixels). */
public final class ConstraintsUtil {
    /**
     * Unbounded widths arrive as Integer.MAX_VALUE, so any other value, zero included, counts as
     * bounded.
     */
    public static boolean hasBoundedWidth(long constraints) {
        return constraints != Integer.MAX_VALUE;
    }

    public static int getMaxWidth(long constraints) {
        return (int) constraints;
    }
}
