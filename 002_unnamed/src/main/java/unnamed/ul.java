/*
 * Stateless forwarders to Kotlin list functions; h0 and i0 behave the same.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin collection functions (f0 drop, h0/i0 first, p0 lastOrNull, t0 plus, x0 sortedWith). */
public final class ul {
    private ul() {}

    /**
     * count comes before the list, the reverse of drop's order; a negative count makes drop throw
     * IllegalArgumentException.
     */
    public static List f0(int count, List list) { return CollectionsKt.drop(list, count); }

    /**
     * first throws NoSuchElementException on an empty list; p0 gives null in that case instead.
     */
    public static Object h0(List list) { return CollectionsKt.first(list); }

    public static Object i0(List list) { return CollectionsKt.first(list); }

    public static Object p0(List list) { return CollectionsKt.lastOrNull(list); }

    public static ArrayList t0(Collection first, Iterable second) { return (ArrayList) CollectionsKt.plus(first, second); }

    /**
     * sortedWith returns a new list and sorts stably, so equal items keep their original order.
     */
    public static List x0(Iterable items, Comparator comparator) { return CollectionsKt.sortedWith(items, comparator); }
}
