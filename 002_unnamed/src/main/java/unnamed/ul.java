package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt functions under their shrunk names. */
public final class ul {
    private ul() {}

    public static Object i0(List list) { return CollectionsKt.first(list); }

    public static List x0(Iterable items, Comparator comparator) { return CollectionsKt.sortedWith(items, comparator); }
}
