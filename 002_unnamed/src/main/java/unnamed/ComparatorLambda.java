/*
 * Compares two Replacement values by the start of their range.
 */
package unnamed;

import java.util.Comparator;

/** Comparators of the launch code; variant 13 puts playlist edits (Replacement) in descending start order. */
public final class ComparatorLambda implements Comparator {
    public final byte variant;

    public ComparatorLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Comparing b to a reverses the order, so starts 3 and 8 sort as 8 then 3. Any type other
        // than Replacement fails the cast.
        return Integer.compare(((Replacement) b).range.first, ((Replacement) a).range.first);
    }
}
