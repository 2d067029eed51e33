/*
 * Holds one shared, read-only empty Set as a static constant for callers that need a set with no
 * elements.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** kotlin.collections' empty set (emptySet()) under the name EmulatorLauncher and RetroArchProfile read it by. */
public final class EmptyCollections {
    private EmptyCollections() {}

    public static final Set EMPTY_SET = SetsKt.emptySet();
}
