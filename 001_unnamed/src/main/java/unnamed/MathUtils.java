/*
 * coerceIn throws IllegalArgumentException when min exceeds max. For example, clamp(15, 0, 10)
 * gives 10 and clamp(-3, 0, 10) gives 0.
 */
package unnamed;

import kotlin.ranges.RangesKt;

/** Kotlin range functions under the names the code calls them by. */
public final class MathUtils {
    public static int clamp(int value, int min, int max) { return RangesKt.coerceIn(value, min, max); }
}
