/*
 * Static forwarders that let Java call Kotlin's CollectionsKt functions, plus two storage helpers
 * from ComposeUtilsKt and a joinToString shim through CollectionUtil. Each method only delegates,
 * so its empty-input behaviour is the Kotlin library's: first, last and single throw, while the
 * rest give empty results.
 */
package unnamed;

import java.util.Comparator;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import android.content.Context;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin collection functions under the names the code calls them by. */
public final class ListUtils {
    public static List sortedWith(Iterable items, Comparator comparator) { return CollectionsKt.sortedWith(items, comparator); }

    /**
     * Gives the size when items is a Collection and defaultSize for any other Iterable.
     */
    public static int sizeOrDefault(Iterable items, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(items, defaultSize); }

    public static List filter(Iterable items, Function1 predicate) { return CollectionsKt.filter(items, predicate); }

    /**
     * lastItem and last both call CollectionsKt.last, which throws NoSuchElementException on an
     * empty list.
     */
    public static Object lastItem(List items) { return CollectionsKt.last(items); }

    public static Object last(List items) { return CollectionsKt.last(items); }

    /** joinToString with its default-argument mask, as CollectionUtil.joinToString. */
    public static String joinWith(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionUtil.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    /**
     * Keeps the first occurrence of each item, in its original order, judged by equals and
     * hashCode.
     */
    public static List e0(Iterable items) { return CollectionsKt.distinct(items); }

    /**
     * Kotlin's toSet keeps the iteration order of items.
     */
    public static Set toSet(Iterable items) { return CollectionsKt.toSet(items); }

    /**
     * Builds a new ArrayList holding items followed by other, so neither input list is changed.
     */
    public static ArrayList concat(ArrayList items, ArrayList other) { return new ArrayList(CollectionsKt.plus(items, other)); }

    /**
     * The count comes first here. A count larger than the list gives an empty list, and a negative
     * count throws IllegalArgumentException.
     */
    public static List sublistFrom(int count, List items) { return CollectionsKt.drop(items, count); }

    /** joinTo(buffer, separator), the rest left at their defaults. */
    public static StringBuilder joinInto(Iterable items, StringBuilder buffer, CharSequence separator, Function1 transform, int mask) {
        // The prefix and postfix are empty. A limit of -1 means no truncation, so the "..." marker
        // never appears. Items are appended to the given buffer, which is also returned.
        return CollectionsKt.joinTo(items, buffer, separator, "", "", -1, "...", transform);
    }

    /** The hub's storage roots and the ROMs found on them (ComposeUtilsKt). */
    public static ArrayList listStorageRoots(Context context) { return ComposeUtilsKt.getStorageRoots(context); }

    public static List listFilesInRoots(ArrayList roots) { return ComposeUtilsKt.scanAllRoots(roots); }

    /** first, single and plus under the item page's letters. */
    public static Object g0(Iterable items) { return CollectionsKt.first(items); }

    /**
     * Throws when the list is empty or holds more than one item.
     */
    public static Object h0(List items) { return CollectionsKt.single(items); }

    /**
     * Returns a new list: the items of the collection followed by those of other.
     */
    public static List t0(java.util.Collection items, Iterable other) { return CollectionsKt.plus(items, other); }
}
