/*
 * One static forwarder to MapsKt.mapCapacity, the same call MapFactory.capacityFor makes.
 */
package unnamed;

import kotlin.collections.MapsKt;

/** kotlin.collections.MapsKt.mapCapacity under the name the code calls it by. */
public final class MapOps {
    private MapOps() {}

    public static int capacityFor(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }
}
