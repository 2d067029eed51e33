package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's string template helper (Intrinsics.stringPlus) under the name the code calls it by. */
public final class BooleanHashing {
    private BooleanHashing() {}

    public static String concat(String text, Object value) { return Intrinsics.stringPlus(text, value); }
}
