/*
 * Declares preset, a static composition local whose default comes from a wg created with byte 9.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class Presets {
    public static final ProvidableCompositionLocal preset;

    static {
        final wg factory = new wg((byte) 9);
        preset = CompositionLocalKt.staticCompositionLocalOf(factory);
    }
}
