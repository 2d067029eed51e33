/*
 * Forwards array helpers to kotlin.collections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** kotlin.collections array functions (asList, toList, toSet, arrayListOf) under the names the hub code calls them by. */
public final class ArrayUtil {
    private ArrayUtil() {}

    /**
     * Returns a view backed by the array, so writing an array element shows through the list.
     */
    public static <T> List<T> asList(T[] array) { return ArraysKt.asList(array); }

    /**
     * Returns a new list that does not follow later changes to the array.
     */
    public static <T> List<T> r0(T[] array) { return ArraysKt.toList(array); }

    public static <T> ArrayList<T> toArrayList(T[] elements) { return CollectionsKt.arrayListOf(elements); }

    /**
     * This is the same call as toArrayList: it returns a new mutable ArrayList, not the result of
     * Kotlin's toList.
     */
    public static <T> ArrayList<T> toList(T[] elements) { return CollectionsKt.arrayListOf(elements); }

    public static <T> Set<T> toSet(T[] array) { return ArraysKt.toSet(array); }
}
