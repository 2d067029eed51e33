/*
 * Builds the hub's four shapes once, when the class loads: rounded corners of 24, 16 and 18 for
 * tile, card and icon, and a circle for dot.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

/** The shapes of the hub's tiles, cards, icons and the memory bar's dot. */
public final class HubShapes {
    public static final Shape tile = ComposePartsKt.roundedShape(24.0f);
    public static final Shape card = ComposePartsKt.roundedShape(16.0f);
    public static final Shape icon = ComposePartsKt.roundedShape(18.0f);
    public static final Shape dot = ComposePartsKt.circleShape();
}
