/*
 * Shares one empty, read-only map, so picking no preset adds no settings.
 */
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

/** The retroarch.cfg values written when no preset is picked: none beyond RetroArchProfile's own. */
public final class CoreDefaults {
    private CoreDefaults() {}

    public static final Map ALL = MapsKt.emptyMap();
}
