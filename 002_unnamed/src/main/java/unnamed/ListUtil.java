/*
 * Static forwarders to CollectionsKt with the parameters reordered: a0 adds elements to
 * destination and reports whether it changed, and getOrNull gives null for an index outside the
 * list.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections list functions under the names the hub code calls them by (index or source first, as called). */
public final class ListUtil {
    private ListUtil() {}

    public static boolean a0(Iterable elements, Collection destination) { return CollectionsKt.addAll(destination, elements); }

    public static Object getOrNull(int index, List list) { return CollectionsKt.getOrNull(list, index); }

    public static <T> List<T> listOf(T[] elements) { return CollectionsKt.listOf(elements); }
}
