package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin collection functions under the names the code calls them by. */
public final class CollectionUtils {
    public static int sizeOrDefault(Iterable items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }

    public static java.util.List toList(Iterable items) { return CollectionsKt.toList(items); }

    public static boolean addAll(Iterable elements, java.util.Collection destination) { return CollectionsKt.addAll(destination, elements); }
}
