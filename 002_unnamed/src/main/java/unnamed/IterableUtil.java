/*
 * Forwards to two Kotlin collection helpers, with the argument order flipped for addAllTo.
 */
package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt addAll / collectionSizeOrDefault under the names the hub code calls them by. */
public final class IterableUtil {
    private IterableUtil() {}

    /**
     * Returns true only if destination changed, so adding elements a set already holds gives
     * false.
     */
    public static boolean addAllTo(Iterable elements, Collection destination) { return CollectionsKt.addAll(destination, elements); }

    /**
     * Gives a Collection's real size and defaultSize for anything else: a three-item list gives 3,
     * and a bare Iterable with default 10 gives 10.
     */
    public static int sizeOrDefault(Iterable elements, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(elements, defaultSize); }
}
