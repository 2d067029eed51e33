/*
 * Copies an Iterable into a new List or Set through the library. The Set form keeps first-seen
 * order and drops duplicates.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/** kotlin.collections' Iterable.toList / toSet under the name the code calls them by. */
public final class CollectionUtils2 {
    private CollectionUtils2() {}

    public static List toList(Iterable elements) { return CollectionsKt.toList(elements); }

    public static Set toSet(Iterable elements) { return CollectionsKt.toSet(elements); }
}
