/*
 * Two forwarders to Kotlin's runtime: areEqual is a null-safe equals in which two nulls are equal,
 * and listOf returns a read-only list of the elements.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin library functions under the names HidGamepadManager calls them by. */
public final class CommonUtils {
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    public static List listOf(Object[] elements) { return CollectionsKt.listOf(elements); }
}
