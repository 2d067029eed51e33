package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList. */
public final class r10 {
    private r10() {}

    public static final List e = CollectionsKt.emptyList();
}
