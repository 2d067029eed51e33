/*
 * Stateless forwarders to Kotlin collection functions; g only asks the given cursor for its items.
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Kotlin collection functions: z is listOf(one), A is asList; g reads a cursor's items. */
public final class pg {
    private pg() {}

    public static List z(Object element) { return CollectionsKt.listOf(element); }

    /**
     * asList wraps the array without copying it, so writes to the array show up in the list, and
     * the list cannot grow.
     */
    public static List A(Object[] elements) { return ArraysKt.asList(elements); }

    public static List g(Cursor cursor, Object from, int offset, Object to) { return cursor.items(from, offset, to); }
}
