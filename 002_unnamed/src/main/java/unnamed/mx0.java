package unnamed;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** kotlin.collections.MapsKt functions. */
public final class mx0 {
    private mx0() {}

    public static int W(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }

    public static Map X(Pair[] pairs) { return MapsKt.mapOf(pairs); }

    public static Map a0(Iterable pairs) { return MapsKt.toMap(pairs); }
}
