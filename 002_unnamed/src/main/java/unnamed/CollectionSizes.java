/*
 * A one-call holder for the library's size-or-default: a Collection gives its size, and any other
 * Iterable gives defaultSize.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/** kotlin.collections' collectionSizeOrDefault under the name RetroArchProfile calls it by. */
public final class CollectionSizes {
    private CollectionSizes() {}

    public static int sizeOrDefault(Iterable elements, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(elements, defaultSize); }
}
