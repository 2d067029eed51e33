/*
 * Holds Kotlin's shared empty list; e is the same object as INSTANCE.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's empty list under the name the code reads it by. */
public final class EmptyListHolder {
    public static final List INSTANCE = CollectionsKt.emptyList();

    public static final List e = INSTANCE;
}
