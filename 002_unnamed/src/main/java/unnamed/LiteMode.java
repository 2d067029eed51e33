/*
 * Publishes lite mode as a composition local that is false unless provided, and derives tile glows
 * from it.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Lite mode, for TV boxes short of memory: the screens read local (true draws without the
 * animations, glows and larger focus growth).
 */
public final class LiteMode {
    /**
     * A static local: providing a new value recomposes the whole subtree below rather than only
     * the places that read it.
     */
    public static final ProvidableCompositionLocal<Boolean> local = CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE);

    /** A focused tile's glow of color over radius, none in lite mode. */
    public static TileDefaults.Glow glow(long color, float radius, HubComposer composer) {
        return ((Boolean) composer.consume(local)) ? new TileDefaults.Glow(color, 0.0f) : new TileDefaults.Glow(color, radius);
    }
}
