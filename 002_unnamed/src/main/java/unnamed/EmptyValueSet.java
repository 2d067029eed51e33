/*
 * Another static holder of the shared read-only empty Set, reached through its INSTANCE field.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** kotlin.collections' empty set (emptySet()) under the name the code reads it by. */
public final class EmptyValueSet {
    private EmptyValueSet() {}

    public static final Set INSTANCE = SetsKt.emptySet();
}
