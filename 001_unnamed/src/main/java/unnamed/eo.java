package unnamed;

import androidx.compose.ui.graphics.Brush;

/** DrawScope.drawCircle with a brush (i) or a colour (M) under the shrinker names. */
public final class eo {
    public static void i(CanvasScope canvas, Brush brush, float radius, long center, StrokeStyle style, int mask) {
        CanvasScope.drawCircle(canvas, brush, radius, center, style, mask);
    }

    public static void M(CanvasScope canvas, long color, float radius, long center, StrokeStyle style, int mask) {
        CanvasScope.drawCircle(canvas, color, radius, center, style, mask);
    }
}
