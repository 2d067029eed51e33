/*
 * Emits a Spacer through the wrapped composer, and widens an sp count to float unchanged, so u(14)
 * is 14.0.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

/** Spacer and sp (u gives the size in sp). */
public final class p10 {
    public static void g(UiComposer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer.composer, 0);
    }

    public static float u(int sp) {
        return sp;
    }
}
