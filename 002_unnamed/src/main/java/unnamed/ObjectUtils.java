package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null-safe == under the name the scans call it by. */
public final class ObjectUtils {
    private ObjectUtils() {}

    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}
