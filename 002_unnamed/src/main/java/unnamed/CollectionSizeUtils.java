/*
 * Both methods forward to the same library call. Each returns the Iterable's size when it is a
 * Collection, and defaultSize otherwise.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt.collectionSizeOrDefault under the names the hub code calls it by. */
public final class CollectionSizeUtils {
    private CollectionSizeUtils() {}

    /**
     * The two names forward identically, so change both together or they will disagree.
     */
    public static int collectionSizeOrDefault(Iterable elements, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(elements, defaultSize); }

    public static int sizeOrDefault(Iterable elements, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(elements, defaultSize); }
}
