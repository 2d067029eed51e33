/*
 * Builds radial and vertical gradient brushes from a list of boxed zd colours, which zd.values
 * unboxes.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;

import java.util.List;

/** Brush factories: l is radialGradient, m verticalGradient (masks as in their $default forms). */
public final class w31 {
    public static Brush l(List colors, long center, float radius, int mask) {
        return ComposePartsKt.radialGradient(zd.values(colors), center, (mask & 2) != 0, (mask & 4) != 0 ? Float.POSITIVE_INFINITY : radius);
    }

    public static Brush m(List colors, float startY, float endY, int mask) {
        // Mask bit 2 makes startY 0 and bit 4 makes endY infinite, so mask 6 spans the full drawn
        // height.
        return ComposePartsKt.verticalGradient(zd.values(colors), (mask & 2) != 0 ? 0.0f : startY, (mask & 4) != 0 ? Float.POSITIVE_INFINITY : endY);
    }
}
