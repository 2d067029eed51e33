package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin collection helpers under their shrunk holder name. */
public final class Lists {
    public static Object firstOrNull(List list) { return CollectionsKt.firstOrNull(list); }

    public static Object first(List list) { return CollectionsKt.first(list); }
}
