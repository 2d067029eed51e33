/*
 * Wraps a DrawScope so that Java draw lambdas can pass colours, points and sizes as packed longs.
 * Each call unpacks them through ComposeParts. A null StrokeStyle becomes a stroke width of -1,
 * which those functions draw as a fill.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/** The DrawScope of a Canvas as the controller's draw lambdas use it: packed size and centre, draw calls. */
public final class CanvasScope {
    public final DrawScope scope;

    public CanvasScope(DrawScope scope) {
        this.scope = scope;
    }

    public long size() {
        // Width goes in the high 32 bits and height in the low ones, as packFloats packs them.
        return ComposePartsKt.drawSize(scope);
    }

    public long center() {
        return ComposePartsKt.drawCenter(scope);
    }

    /** size(). */
    public long d() {
        return size();
    }

    /** center(). */
    public long T() {
        return center();
    }

    public void drawLine(long color, long start, long end, float width) {
        ComposePartsKt.drawLine(scope, color, start, end, width);
    }

    public static void drawCircle(CanvasScope canvas, Brush brush, float radius, long center, StrokeStyle style, int mask) {
        // Example: a null style sends -1f and the circle is filled; a StrokeStyle of width 4 sends
        // 4f and only a 4-pixel outline is drawn.
        ComposePartsKt.drawCircle(canvas.scope, brush, radius, center, style == null ? -1.0f : style.width);
    }

    public static void drawCircle(CanvasScope canvas, long color, float radius, long center, StrokeStyle style, int mask) {
        ComposePartsKt.drawCircle(canvas.scope, color, radius, center, style == null ? -1.0f : style.width);
    }

    public static void drawPath(CanvasScope canvas, Path path, long color, StrokeStyle style, int mask) {
        ComposePartsKt.drawPath(canvas.scope, path, color, style == null ? -1.0f : style.width);
    }

    /**
     * size is packed like a point, with width high and height low, and is unpacked into a Size
     * before drawing.
     */
    public static void drawRect(CanvasScope canvas, long color, long topLeft, long size, StrokeStyle style, int mask) {
        ComposePartsKt.drawRect(canvas.scope, color, topLeft, size, style == null ? -1.0f : style.width);
    }
}
