/*
 * take returns the first n items as a list: n past the end gives all of them, and a negative n
 * throws IllegalArgumentException.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt.take under the name the code calls it by. */
public final class IterableOps {
    private IterableOps() {}

    public static List take(Iterable items, int n) { return CollectionsKt.take(items, n); }
}
