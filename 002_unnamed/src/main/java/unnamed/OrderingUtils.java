/*
 * Static forwards to Kotlin's two-key compareBy and to Java's Arrays.binarySearch.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** kotlin.comparisons and the array binary search under the names the code calls them by. */
public final class OrderingUtils {
    private OrderingUtils() {}

    /**
     * Orders by first's value, then by second's when the first values tie.
     */
    public static Comparator compareByBoth(Function1 first, Function1 second) { return ComparisonsKt.compareBy(first, second); }

    /** ContainerHelpers.binarySearch: the index of key in the first size keys, or -(insertion point) - 1. */
    public static int binarySearch(int[] keys, int size, int key) {
        // Only indices 0 to size-1 are searched, and they must be sorted ascending. For example,
        // keys {2, 5, 9} with size 3 and key 6 give -3.
        int found = java.util.Arrays.binarySearch(keys, 0, size, key);
        return found;
    }
}
