package unnamed;

import kotlin.collections.CollectionsKt;

/** collectionSizeOrDefault under the shrinker name. */
public final class ud {
    public static int X(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
