/*
 * Renders foundation's Spacer through the hub composer's underlying Composer, so the box shows
 * only what its modifier sizes and draws.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

/** An empty box whose modifier draws it (foundation's Spacer). */
public final class ImageBox {
    private ImageBox() {}

    public static void render(Modifier modifier, HubComposer composer, int changed) {
        SpacerKt.Spacer(modifier, composer.composer, 0);
    }
}
