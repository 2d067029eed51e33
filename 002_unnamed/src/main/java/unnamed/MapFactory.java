package unnamed;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** kotlin.collections map helpers under the names the code calls them by. */
public final class MapFactory {
    private MapFactory() {}

    public static int capacityFor(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }

    public static int capacity(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }

    public static Map of(Pair... pairs) { return MapsKt.mapOf(pairs); }

    public static Map ofPairs(Pair... pairs) { return MapsKt.mapOf(pairs); }

    public static Object requireValue(Object key, Map map) { return MapsKt.getValue(map, key); }
}
