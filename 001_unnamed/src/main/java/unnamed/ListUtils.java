package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin collection functions under the names the code calls them by. */
public final class ListUtils {
    public static List sortedWith(Iterable items, Comparator comparator) { return CollectionsKt.sortedWith(items, comparator); }

    public static int sizeOrDefault(Iterable items, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(items, defaultSize); }

    public static List filter(Iterable items, Function1 predicate) { return CollectionsKt.filter(items, predicate); }

    public static Object lastItem(List items) { return CollectionsKt.last(items); }

    /** joinToString with its default-argument mask, as CollectionUtil.joinToString. */
    public static String joinWith(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionUtil.joinToString(items, separator, prefix, postfix, transform, mask);
    }

}
