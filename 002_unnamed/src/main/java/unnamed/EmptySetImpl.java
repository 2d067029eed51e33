/*
 * Exposes a single shared empty Set as a static constant named INSTANCE.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** kotlin.collections.EmptySet under the name the code reads it by. */
public final class EmptySetImpl {
    private EmptySetImpl() {}

    public static final Set INSTANCE = SetsKt.emptySet();
}
