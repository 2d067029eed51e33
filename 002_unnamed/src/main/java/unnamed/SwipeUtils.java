package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** kotlin.collections' setOf(element) under the name RetroArchProfile calls it by. */
public final class SwipeUtils {
    private SwipeUtils() {}

    public static Set singletonSet(Object element) { return SetsKt.setOf(element); }
}
