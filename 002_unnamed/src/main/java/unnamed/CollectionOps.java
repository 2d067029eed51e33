/*
 * Gives one static call for a collection's size. When the Iterable is not a Collection, it falls
 * back to the given default.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt.collectionSizeOrDefault under the name the code calls it by. */
public final class CollectionOps {
    private CollectionOps() {}

    public static int sizeOrDefault(Iterable items, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(items, defaultSize); }
}
