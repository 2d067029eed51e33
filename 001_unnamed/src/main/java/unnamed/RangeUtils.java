/*
 * Returns value unchanged, or min or max when value falls outside them; throws when min is greater
 * than max.
 */
package unnamed;

import kotlin.ranges.RangesKt;

/** coerceIn of kotlin.ranges for comparable values. */
public final class RangeUtils {
    public static Comparable coerceIn(Comparable value, Comparable min, Comparable max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
