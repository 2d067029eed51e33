package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** listOf under the shrinker's names. */
public final class pg {
    public static List z(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List A(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
