/*
 * Static forwards to kotlin.collections that take the source Iterable first and pass it on in the
 * library's receiver position. The only logic of their own is the default mask of joinToString.
 * Every result, new collection or filled destination, is exactly what the library returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** kotlin.collections.CollectionsKt functions under the names the hub code calls them by (source first, as called). */
public final class CollectionUtil {
    private CollectionUtil() {}

    /**
     * Adds every element to destination and returns true only when destination changed.
     */
    public static boolean appendAll(Iterable elements, Collection destination) { return CollectionsKt.addAll(destination, elements); }

    public static Collection copyInto(Iterable elements, Collection destination) { return CollectionsKt.toCollection(elements, destination); }

    /**
     * The count comes first here, but the library takes the Iterable first, so the arguments swap;
     * for example, drop(2, [a, b, c]) gives [c].
     */
    public static List drop(int n, Iterable elements) { return CollectionsKt.drop(elements, n); }

    /** joinToString with its default-argument mask: bit 0 separator, 1 prefix, 2 postfix, 5 transform. */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // Each set mask bit replaces its argument with the library default. For example, mask 5
        // gives the separator ", ", the given prefix and an empty postfix. The limit stays -1 (no
        // limit), so the "..." marker is never appended.
        return CollectionsKt.joinToString(elements, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** Collection + Iterable; the library builds an ArrayList. */
    public static ArrayList plus(Collection elements, Iterable other) { return (ArrayList) CollectionsKt.plus(elements, other); }

    /** Collection + element; the library builds an ArrayList. */
    public static ArrayList plus(Collection elements, Object element) { return (ArrayList) CollectionsKt.plus(elements, element); }

    /**
     * Returns a new sorted list. The sort is stable, so elements the comparator calls equal keep
     * their order.
     */
    public static List sortedWith(Iterable elements, Comparator comparator) { return CollectionsKt.sortedWith(elements, comparator); }

    public static Set toSet(Iterable elements) { return CollectionsKt.toSet(elements); }

    public static int sizeOrDefault(Iterable elements, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(elements, defaultSize); }
}
