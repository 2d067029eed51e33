package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt.toCollection under its shrunk name. */
public final class zl {
    private zl() {}

    public static Collection a0(Iterable elements, Collection destination) { return CollectionsKt.toCollection(elements, destination); }
}
