/*
 * Static helpers for packed colours and background modifiers, all forwarding to shared Compose
 * helpers.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Colours and backgrounds under the hub's holder name. */
public final class Drawing {
    public static long color(long argb) {
        return HubPartsKt.argbColor(argb);
    }

    /**
     * Paints a solid colour in the given shape behind the content.
     */
    public static Modifier colorBackground(Modifier modifier, long color, Shape shape) {
        return ComposePartsKt.background(modifier, color, shape);
    }

    public static Modifier brushBackground(Modifier modifier, LinearGradientBrush brush) {
        // Gradient backgrounds always use a rectangle at full opacity; the two overloads differ
        // only in the brush wrapper they unwrap.
        return BackgroundKt.background(modifier, brush.brush, RectangleShapeKt.getRectangleShape(), 1.0f);
    }

    public static Modifier brushBackground(Modifier modifier, GlowGradient brush) {
        return BackgroundKt.background(modifier, brush.brush, RectangleShapeKt.getRectangleShape(), 1.0f);
    }
}
