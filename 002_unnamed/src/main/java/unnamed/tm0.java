package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** kotlin.jvm.internal.Intrinsics.areEqual under its shrunk name. */
public final class tm0 {
    private tm0() {}

    public static boolean h(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}
