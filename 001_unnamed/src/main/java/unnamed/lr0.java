/*
 * Exposes Kotlin's set subtraction and setOf; minus returns a new set and leaves its input
 * unchanged.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Set minus (z) and setOf (A). */
public final class lr0 {
    public static Set z(Set set, Iterable elements) {
        return SetsKt.minus(set, elements);
    }

    public static Set A(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
