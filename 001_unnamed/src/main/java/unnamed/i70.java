package unnamed;

import kotlin.collections.MapsKt;

/** mapCapacity under the shrinker name. */
public final class i70 {
    public static int B(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
