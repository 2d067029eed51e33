/*
 * Delegates to Intrinsics.areEqual: true when both arguments are null, or when
 * first.equals(second) holds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null-safe == (Intrinsics.areEqual) under the name the code calls it by. */
public final class ObjectEquality {
    private ObjectEquality() {}

    public static boolean equal(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}
