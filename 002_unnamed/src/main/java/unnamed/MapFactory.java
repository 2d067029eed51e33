package unnamed;

import kotlin.collections.MapsKt;

/** kotlin.collections map helpers under the names the code calls them by. */
public final class MapFactory {
    private MapFactory() {}

    public static int capacityFor(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }
}
