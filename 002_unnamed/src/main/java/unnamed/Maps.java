/*
 * A lone static forwarder taking the pairs as an array; with duplicate keys the last pair wins.
 */
package unnamed;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** kotlin.collections.MapsKt.mapOf under the name RetroArchPlaylistFixer calls it by. */
public final class Maps {
    private Maps() {}

    public static Map mapOf(Pair[] pairs) { return MapsKt.mapOf(pairs); }
}
