/*
 * Static helper that appends each element of an Iterable to the given destination collection and
 * returns that same destination, not a copy.
 */
package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** kotlin.collections' Iterable.toCollection under the name the code calls it by. */
public final class ElementCollector {
    private ElementCollector() {}

    public static Collection addAll(Iterable elements, Collection destination) { return CollectionsKt.toCollection(elements, destination); }
}
