/*
 * Holds Kotlin's shared empty set, created once at class load.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Kotlin's empty set under the name the code reads it by. */
public final class EmptySetHolder {
    public static final Set INSTANCE = SetsKt.emptySet();
}
