/*
 * Forwards to MapsKt under several aliases, and pairs newMutableMap with immutable for a
 * build-then-freeze ConfigMap, where immutable sets frozen on the same instance it returns.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** kotlin.collections map helpers under the names the code calls them by. */
public final class MapFactory {
    private MapFactory() {}

    /**
     * capacityFor and capacity make the identical call, as MapOps.capacityFor does.
     */
    public static int capacityFor(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }

    public static int capacity(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }

    /**
     * of, ofPairs and mapOf are one call; with duplicate keys the last pair wins.
     */
    public static Map of(Pair... pairs) { return MapsKt.mapOf(pairs); }

    public static Map ofPairs(Pair... pairs) { return MapsKt.mapOf(pairs); }

    public static Map mapOf(Pair... pairs) { return MapsKt.mapOf(pairs); }

    /** Map + Map; the library builds a LinkedHashMap. */
    public static LinkedHashMap merge(Map map, Map other) { return (LinkedHashMap) MapsKt.plus(map, other); }

    /** The map a buildMap block fills. */
    public static ConfigMap newMutableMap() { return new ConfigMap(); }

    /** The end of a buildMap block: the filled map, read-only from here on. */
    public static ConfigMap immutable(ConfigMap map) { map.frozen = true; return map; }

    /**
     * The key comes before the map here; a missing key throws NoSuchElementException rather than
     * giving null.
     */
    public static Object requireValue(Object key, Map map) { return MapsKt.getValue(map, key); }
}
