package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null-safe == (Intrinsics.areEqual) under the names the hub code calls it by. */
public final class GroupUtil {
    private GroupUtil() {}

    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static boolean equal(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static boolean isEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static boolean isSameAs(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static boolean matches(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}
