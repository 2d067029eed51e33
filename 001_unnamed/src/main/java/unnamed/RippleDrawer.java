/*
 * Draws a control's stick and then the icon for its shape on top, as a draw callback given a
 * canvas scope. Sizes scale with the canvas width: the radius is half the width, the stroke is 12%
 * of the radius and the icon 40%. The icon is stroked once per colour layer, so in two-colour mode
 * a wide halo is drawn first and the base-coloured line over it.
 */
package unnamed;

import androidx.compose.ui.graphics.Path;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class RippleDrawer implements Function1 {
    public final ButtonModel config;
    public final boolean singleColor;

    public RippleDrawer(ButtonModel controlConfig, boolean z) {
        this.config = controlConfig;
        this.singleColor = z;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasScope drawWithCache = (CanvasScope) obj;
        drawWithCache.getClass();
        ButtonModel controlConfig = this.config;
        long base = controlConfig.color;
        boolean z = this.singleColor;
        ControlsComposables.drawStick(drawWithCache, base, z);
        float radius = PackedSize.width(drawWithCache.size()) / 2.0f;
        long center = drawWithCache.center();
        // Example: a canvas 200 pixels wide gives radius 100, stroke 12 and icon size 40.
        float strokeWidth = radius * 0.12f;
        float iconSize = radius * 0.4f;
        // Single-colour mode uses one accent layer. Otherwise a layer 1.8 times as wide, in a
        // colour computed from base and 0.12, comes first, and the base colour at normal width
        // follows.
        List<Pair> layers = z ? CollectionsKt.listOf(new Pair(new zd(ControlsComposables.colorAccent), Float.valueOf(strokeWidth))) : CollectionsKt.listOf(new Pair(new zd(zd.b(base, 0.12f)), Float.valueOf(1.8f * strokeWidth)), new Pair(new zd(base), Float.valueOf(strokeWidth)));
        for (Pair layer : layers) {
            long color = ((zd) layer.getFirst()).a;
            float floatValue = ((Number) layer.getSecond()).floatValue();
            int ordinal = controlConfig.shape.ordinal();
            if (ordinal == 0) {
                // this shape has no icon
            } else if (ordinal == 1) {
                Path path = PathFactory.create();
                int xBits = (int) (center >> 32);
                float x = Float.intBitsToFloat(xBits);
                int yBits = (int) (center & 4294967295L);
                float y = Float.intBitsToFloat(yBits);
                float half = iconSize * 0.98f;
                path.moveTo(x, y - half);
                // The center packs x as float bits in the high 32 bits and y in the low 32. The
                // triangle's apex sits 0.98 icon sizes above the center and its base 0.62 below,
                // with the same half-width each side: for icon 40 that is 39.2 up, 24.8 down, 78.4
                // wide.
                float bottom = 0.62f * iconSize;
                path.lineTo(Float.intBitsToFloat(xBits) + half, Float.intBitsToFloat(yBits) + bottom);
                path.lineTo(Float.intBitsToFloat(xBits) - half, Float.intBitsToFloat(yBits) + bottom);
                path.close();
                CanvasScope.drawPath(drawWithCache, path, color, new StrokeStyle(floatValue, 22), 52);
            } else if (ordinal == 2) {
                CanvasScope.drawCircle(drawWithCache, color, iconSize, center, new StrokeStyle(floatValue, 30), 104);
            } else if (ordinal == 3) {
                // Cross of two diagonals reaching 0.85 icon sizes from the center along each axis,
                // 34 for icon 40.
                float arm = iconSize * 0.85f;
                float negArm = -arm;
                long start = Reference2.plus(center, (long) Float.floatToRawIntBits(negArm) << 32 | Float.floatToRawIntBits(negArm) & 4294967295L);
                long end = Reference2.plus(center, (long) Float.floatToRawIntBits(arm) << 32 | Float.floatToRawIntBits(arm) & 4294967295L);
                drawWithCache.drawLine(color, start, end, floatValue);
                drawWithCache.drawLine(color,
                        Reference2.plus(center, (long) Float.floatToRawIntBits(arm) << 32 | Float.floatToRawIntBits(negArm) & 4294967295L),
                        Reference2.plus(center, (long) Float.floatToRawIntBits(negArm) << 32 | Float.floatToRawIntBits(arm) & 4294967295L),
                        floatValue);
            } else if (ordinal == 4) {
                // Square outline whose top-left is the center minus side on both axes and whose
                // size is twice side, so it stays centered; side is 33.6 for icon 40.
                float side = 0.84f * iconSize;
                long topLeft = Reference2.minus(center, (long) Float.floatToRawIntBits(side) << 32 | Float.floatToRawIntBits(side) & 4294967295L);
                float full = side * 2.0f;
                CanvasScope.drawRect(drawWithCache, color, topLeft,
                        (long) Float.floatToRawIntBits(full) << 32 | Float.floatToRawIntBits(full) & 4294967295L,
                        new StrokeStyle(floatValue, 22), 104);
            } else {
                r7.m();
                return null;
            }
        }
        return UnitValue.INSTANCE;
    }
}
