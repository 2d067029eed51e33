package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

/** kotlin.collections.ArraysKt functions under their shrunk names. */
public final class jc {
    private jc() {}

    public static List s0(Object[] array) { return ArraysKt.asList(array); }

    public static List r0(Object[] array) { return ArraysKt.toList(array); }
}
